/*
 * Collects a phone number and a password in two fields and, on the next button, packs them into a
 * UserInfoModel that is sent to Register2Activity under the "user_info" extra. Each field gets a
 * touch listener and a text watcher, all built with this activity in onCreate. The static getters
 * expose the two fields and the clear icon to code that holds the activity.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.tools.RegisterFirstFieldTouchListener;
import com.android.tools.RegisterFirstFieldWatcher;
import com.android.tools.RegisterSecondFieldTouchListener;
import com.android.tools.RegisterSecondFieldWatcher;
import com.mellevia.study.data.model.UserInfoModel;
import com.pingshifen.teacher.R;

/** Registration step 1: phone and password, handed on to Register2Activity as "user_info". */
public class RegisterActivity extends BaseActivity {

    private Context context;
    private EditText firstField;
    private EditText secondField;
    private Drawable clearDrawable;

    /**
     * Reads the private field of the given activity; it is null until that activity's onCreate has
     * run.
     */
    public static EditText getFirstField(RegisterActivity activity) {
        return activity.firstField;
    }

    public static EditText getSecondField(RegisterActivity activity) {
        return activity.secondField;
    }

    public static Drawable getClearDrawable(RegisterActivity activity) {
        return activity.clearDrawable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        context = this;
        setTitleText(getString(R.string.account_register));
        // Loaded once and shared through getClearDrawable; the null theme means the drawable is
        // not styled by the activity theme.
        clearDrawable = getResources().getDrawable(R.drawable.account_clear, null);
        firstField = (EditText) findViewById(R.id.register_first);
        secondField = (EditText) findViewById(R.id.register_second);
        firstField.setOnTouchListener(new RegisterFirstFieldTouchListener(this));
        firstField.addTextChangedListener(new RegisterFirstFieldWatcher(this));
        secondField.setOnTouchListener(new RegisterSecondFieldTouchListener(this));
        secondField.addTextChangedListener(new RegisterSecondFieldWatcher(this));
    }

    public void onNextClick(View v) {
        UserInfoModel userInfo = new UserInfoModel();
        // Both fields are read exactly as typed, with no trimming or check, so empty fields give
        // empty strings in the model.
        userInfo.setPhone(firstField.getText().toString());
        userInfo.setPassword(secondField.getText().toString());
        Intent intent = new Intent(context, Register2Activity.class);
        // The model travels inside the intent, and the next screen must read it back under this
        // same "user_info" key.
        intent.putExtra("user_info", userInfo);
        startActivity(intent);
    }
}
