/*
 * Second registration step. It copies three text fields into the UserInfoModel passed in from step
 * 1, then asks for confirmation before a code is sent to that user's phone. Each field has its own
 * touch listener and text watcher, and the gender group has a change listener. All of them get the
 * activity and reach the fields, the clear drawable and the model through the static accessors.
 * This class sends no request itself; getRequestTag lends its tag to the classes that do.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.android.tools.DismissDialogListener;
import com.android.tools.Register2FirstFieldTouchListener;
import com.android.tools.Register2FirstFieldWatcher;
import com.android.tools.Register2GenderChangeListener;
import com.android.tools.Register2SecondFieldTouchListener;
import com.android.tools.Register2SecondFieldWatcher;
import com.android.tools.Register2ThirdFieldTouchListener;
import com.android.tools.Register2ThirdFieldWatcher;
import com.android.tools.SendResetCodeDialogListener;
import com.android.tools.ToastHelper;
import com.mellevia.study.data.model.UserInfoModel;
import com.pingshifen.teacher.R;

/**
 * Registration step 2: name, school, title and gender of the "user_info" from step 1; a confirm
 * dialog then sends the code to the phone (SendResetCodeDialogListener).
 */
public class Register2Activity extends BaseActivity {

    private Context context;
    private EditText firstField;
    private EditText secondField;
    private EditText thirdField;
    /**
     * A single drawable shared by all three fields.
     */
    private Drawable clearDrawable;
    private UserInfoModel userInfo;

    /**
     * Not used for a request in this class; it is handed out only through getRequestTag.
     */
    private final String className = Register2Activity.class.getName();

    public static Context getContext(Register2Activity activity) {
        return activity.context;
    }

    public static EditText getFirstField(Register2Activity activity) {
        return activity.firstField;
    }

    public static EditText getSecondField(Register2Activity activity) {
        return activity.secondField;
    }

    public static EditText getThirdField(Register2Activity activity) {
        return activity.thirdField;
    }

    public static Drawable getClearDrawable(Register2Activity activity) {
        return activity.clearDrawable;
    }

    public static UserInfoModel getUserInfo(Register2Activity activity) {
        return activity.userInfo;
    }

    /**
     * Lets the dialog listener classes tag their requests for this screen.
     */
    public static String getRequestTag(Register2Activity activity) {
        return activity.className;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2);
        context = this;
        // The model from step 1 is changed in place here and reached by other classes through
        // getUserInfo.
        userInfo = (UserInfoModel) getIntent().getSerializableExtra("user_info");
        setTitleText(getString(R.string.account_register));
        clearDrawable = getResources().getDrawable(R.drawable.account_clear, null);
        firstField = (EditText) findViewById(R.id.register2_first);
        secondField = (EditText) findViewById(R.id.register2_second);
        thirdField = (EditText) findViewById(R.id.register2_third);
        // Each field gets its own listener pair, so the three can behave independently.
        firstField.setOnTouchListener(new Register2FirstFieldTouchListener(this));
        firstField.addTextChangedListener(new Register2FirstFieldWatcher(this));
        secondField.setOnTouchListener(new Register2SecondFieldTouchListener(this));
        secondField.addTextChangedListener(new Register2SecondFieldWatcher(this));
        thirdField.setOnTouchListener(new Register2ThirdFieldTouchListener(this));
        thirdField.addTextChangedListener(new Register2ThirdFieldWatcher(this));
        ((RadioGroup) findViewById(R.id.register2_gender)).setOnCheckedChangeListener(new Register2GenderChangeListener(this));
    }

    /**
     * Handles the next button as a public method taking a View.
     */
    public void onNextClick(View v) {
        // The text is copied exactly as typed, with no trimming or empty check.
        userInfo.setNickname(firstField.getText().toString());
        userInfo.setGroupName(secondField.getText().toString());
        userInfo.setGroupRank(thirdField.getText().toString());
        // The user's phone number is formatted into the confirm message; OK goes to
        // SendResetCodeDialogListener and Cancel to DismissDialogListener.
        ToastHelper.showConfirm(context, R.string.app_name_exp, getString(R.string.account_send_code_confirm, userInfo.getPhone()),
                R.string.ok, R.string.cancel, new SendResetCodeDialogListener(this), new DismissDialogListener(this));
    }
}
