package com.mellevia.study.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.CreateGroupClickListener;
import com.android.tools.CreateGroupFirstFieldClearListener;
import com.android.tools.CreateGroupFourthFieldClearListener;
import com.android.tools.CreateGroupResponseListener;
import com.android.tools.CreateGroupSecondFieldClearListener;
import com.android.tools.CreateGroupThirdFieldClearListener;
import com.android.tools.LoadingDialog;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.volley.Request.Method;
import com.pingshifen.teacher.R;

import java.util.Map;

/**
 * Form of a new group: name, school, grade (picked from a list) and introduction; the title bar's
 * right button creates it.
 */
public class CreateGroupActivity extends BaseActivity {

    private Context context;
    private EditText firstEditText;
    private EditText secondEditText;
    private EditText thirdEditText;
    private EditText fourthEditText;

    private final String className = CreateGroupActivity.class.getName();

    // Accessors used by the listener classes.
    public static Context getContext(CreateGroupActivity activity) {
        return activity.context;
    }

    public static EditText getFirstEditText(CreateGroupActivity activity) {
        return activity.firstEditText;
    }

    public static EditText getSecondEditText(CreateGroupActivity activity) {
        return activity.secondEditText;
    }

    public static EditText getThirdEditText(CreateGroupActivity activity) {
        return activity.thirdEditText;
    }

    public static EditText getFourthEditText(CreateGroupActivity activity) {
        return activity.fourthEditText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_form);
        context = this;
        setTitleText(getString(R.string.create_group));
        setRightText(R.string.group_submit);

        firstEditText = (EditText) findViewById(R.id.group_name);
        secondEditText = (EditText) findViewById(R.id.group_school);
        thirdEditText = (EditText) findViewById(R.id.group_grade);
        fourthEditText = (EditText) findViewById(R.id.group_intro);
        firstEditText.setOnTouchListener(new CreateGroupFirstFieldClearListener(this));
        secondEditText.setOnTouchListener(new CreateGroupSecondFieldClearListener(this));
        thirdEditText.setOnTouchListener(new CreateGroupThirdFieldClearListener(this));
        fourthEditText.setOnTouchListener(new CreateGroupFourthFieldClearListener(this));
        thirdEditText.setOnClickListener(new CreateGroupClickListener(this));
    }

    /** Sends the form; CreateGroupResponseListener closes the screen or shows the refusal. */
    @Override
    public void onRightClick(View v) {
        LoadingDialog.show(context, R.string.dialog_wait_ing);

        Map<String, String> params = RequestParams.newParams();
        params.put("name", firstEditText.getText().toString().trim());
        params.put("school", secondEditText.getText().toString().trim());
        params.put("grade", thirdEditText.getText().toString().trim());
        params.put("intro", fourthEditText.getText().toString().trim());

        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.CREATE_GROUP, params,
                new CreateGroupResponseListener(this), null, true);
        RequestHelper.addRequest(apiRequest, className);
    }
}
