/*
 * Gathers four text fields for a new group and posts them to the server. onCreate finds the name,
 * school, grade and intro fields and gives each its own touch listener class. The grade field also
 * gets a click listener. The static accessors give those listener classes the context and the
 * fields. The right title button trims all four values, shows the wait dialog and queues one POST
 * under the class-name tag.
 */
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
    private EditText nameEdit;
    private EditText schoolEdit;
    private EditText gradeEdit;
    private EditText introEdit;

    /**
     * Tag that every request queued by this screen carries.
     */
    private final String className = CreateGroupActivity.class.getName();

    // Accessors used by the listener classes.
    public static Context getContext(CreateGroupActivity activity) {
        return activity.context;
    }

    public static EditText getNameEdit(CreateGroupActivity activity) {
        return activity.nameEdit;
    }

    public static EditText getSchoolEdit(CreateGroupActivity activity) {
        return activity.schoolEdit;
    }

    public static EditText getGradeEdit(CreateGroupActivity activity) {
        return activity.gradeEdit;
    }

    public static EditText getIntroEdit(CreateGroupActivity activity) {
        return activity.introEdit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_form);
        context = this;
        setTitleText(getString(R.string.create_group));
        setRightText(R.string.group_submit);

        nameEdit = (EditText) findViewById(R.id.group_name);
        schoolEdit = (EditText) findViewById(R.id.group_school);
        gradeEdit = (EditText) findViewById(R.id.group_grade);
        introEdit = (EditText) findViewById(R.id.group_intro);
        // There is one touch listener class per field, matched by position: first to name, second
        // to school, third to grade and fourth to intro.
        nameEdit.setOnTouchListener(new CreateGroupFirstFieldClearListener(this));
        schoolEdit.setOnTouchListener(new CreateGroupSecondFieldClearListener(this));
        gradeEdit.setOnTouchListener(new CreateGroupThirdFieldClearListener(this));
        introEdit.setOnTouchListener(new CreateGroupFourthFieldClearListener(this));
        // Grade is the only field with a click listener in addition to its touch listener.
        gradeEdit.setOnClickListener(new CreateGroupClickListener(this));
    }

    /** Sends the form; CreateGroupResponseListener closes the screen or shows the refusal. */
    @Override
    public void onRightClick(View v) {
        LoadingDialog.show(context, R.string.dialog_wait_ing);

        // All four values are trimmed, so a field holding only spaces is sent as an empty string;
        // none of them is checked on this side before sending.
        Map<String, String> params = RequestParams.newParams();
        params.put("name", nameEdit.getText().toString().trim());
        params.put("school", schoolEdit.getText().toString().trim());
        params.put("grade", gradeEdit.getText().toString().trim());
        params.put("intro", introEdit.getText().toString().trim());

        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.CREATE_GROUP, params,
                new CreateGroupResponseListener(this), null, true);
        RequestHelper.addRequest(apiRequest, className);
    }
}
