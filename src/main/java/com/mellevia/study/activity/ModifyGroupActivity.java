/*
 * Edits an existing group and posts the change to the server. onCreate attaches a text watcher to
 * each of the four fields, then prefills them from the parcelled GroupModel, and only then adds
 * the touch listeners. onRightClick copies the trimmed field text back into that same GroupModel
 * and posts it. The listener classes get this activity and reach the fields, the clear icon and
 * the shared group through the static accessors. As a result, the group object they see is already
 * changed before the server answers.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.LoadingDialog;
import com.android.tools.ModifyGroupErrorListener;
import com.android.tools.ModifyGroupFourthFieldTouchListener;
import com.android.tools.ModifyGroupFourthFieldWatcher;
import com.android.tools.ModifyGroupListener;
import com.android.tools.ModifyGroupNameTouchListener;
import com.android.tools.ModifyGroupNameWatcher;
import com.android.tools.ModifyGroupSecondFieldTouchListener;
import com.android.tools.ModifyGroupSecondFieldWatcher;
import com.android.tools.ModifyGroupSubmitClickListener;
import com.android.tools.ModifyGroupThirdFieldTouchListener;
import com.android.tools.ModifyGroupThirdFieldWatcher;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.teacher.R;

import java.util.Map;

/**
 * Edits the group passed under "group_info": name, school, grade (picked from a list) and
 * introduction; the title bar's right button saves them.
 */
public class ModifyGroupActivity extends BaseActivity {

    /**
     * Always this activity; it is kept so the listener classes can get a Context through
     * getContext.
     */
    private Context context;
    private GroupModel groupInfo;
    private EditText nameEdit;
    private EditText schoolEdit;
    private EditText gradeEdit;
    private EditText introEdit;
    /**
     * One clear icon shared by all four fields' watchers and touch listeners. It is loaded in
     * onCreate, so getClearDrawable returns null before then.
     */
    private Drawable clearDrawable;

    /**
     * Tag under which the save request is queued with RequestHelper.
     */
    private final String className = ModifyGroupActivity.class.getName();

    // Accessors used by the listener classes.
    public static Context getContext(ModifyGroupActivity activity) {
        return activity.context;
    }

    /** The group with the values last sent; ModifyGroupListener broadcasts it. */
    public static GroupModel getGroupInfo(ModifyGroupActivity activity) {
        return activity.groupInfo;
    }

    public static EditText getNameEdit(ModifyGroupActivity activity) {
        return activity.nameEdit;
    }

    public static EditText getSchoolEdit(ModifyGroupActivity activity) {
        return activity.schoolEdit;
    }

    public static EditText getGradeEdit(ModifyGroupActivity activity) {
        return activity.gradeEdit;
    }

    public static EditText getIntroEdit(ModifyGroupActivity activity) {
        return activity.introEdit;
    }

    public static Drawable getClearDrawable(ModifyGroupActivity activity) {
        return activity.clearDrawable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_form);
        context = this;
        // The caller must supply this extra: it is dereferenced without a null check here and
        // again in onRightClick.
        groupInfo = getIntent().getParcelableExtra("group_info");
        setTitleText(getString(R.string.modify_group));
        setRightText(R.string.group_submit);
        clearDrawable = getDrawable(android.R.drawable.ic_menu_close_clear_cancel);

        nameEdit = (EditText) findViewById(R.id.group_name);
        schoolEdit = (EditText) findViewById(R.id.group_school);
        gradeEdit = (EditText) findViewById(R.id.group_grade);
        introEdit = (EditText) findViewById(R.id.group_intro);
        // Watchers first, so the prefilled fields show their clear icon.
        nameEdit.addTextChangedListener(new ModifyGroupNameWatcher(this));
        schoolEdit.addTextChangedListener(new ModifyGroupSecondFieldWatcher(this));
        gradeEdit.addTextChangedListener(new ModifyGroupThirdFieldWatcher(this));
        introEdit.addTextChangedListener(new ModifyGroupFourthFieldWatcher(this));
        // A null value from the group leaves its field empty, because setText treats null as empty
        // text.
        nameEdit.setText(groupInfo.getName());
        schoolEdit.setText(groupInfo.getSchool());
        gradeEdit.setText(groupInfo.getGrade());
        introEdit.setText(groupInfo.getIntro());
        // Each touch listener gets this activity, so it can reach its field and clearDrawable
        // through the accessors.
        nameEdit.setOnTouchListener(new ModifyGroupNameTouchListener(this));
        schoolEdit.setOnTouchListener(new ModifyGroupSecondFieldTouchListener(this));
        gradeEdit.setOnTouchListener(new ModifyGroupThirdFieldTouchListener(this));
        introEdit.setOnTouchListener(new ModifyGroupFourthFieldTouchListener(this));
        gradeEdit.setOnClickListener(new ModifyGroupSubmitClickListener(this));
    }

    /** Sends the edited fields; ModifyGroupListener closes the screen or shows the refusal. */
    @Override
    public void onRightClick(View v) {
        // Shown before the request is built, and nothing in this method dismisses it, so the reply
        // listeners are left to close it.
        LoadingDialog.show(context, R.string.dialog_wait_ing);

        // The shared group is updated before sending, so it holds the sent values whether or not
        // the server accepts them. Trimming drops surrounding spaces, e.g. " Class 3 " is stored
        // and sent as "Class 3".
        groupInfo.setName(nameEdit.getText().toString().trim());
        groupInfo.setSchool(schoolEdit.getText().toString().trim());
        groupInfo.setGrade(gradeEdit.getText().toString().trim());
        groupInfo.setIntro(introEdit.getText().toString().trim());

        Map<String, String> params = RequestParams.newParams();
        // The numeric id becomes a string by concatenation, e.g. id 42 is sent as "42".
        params.put("gid", groupInfo.getId() + "");
        params.put("name", groupInfo.getName());
        params.put("school", groupInfo.getSchool());
        params.put("grade", groupInfo.getGrade());
        params.put("intro", groupInfo.getIntro());

        // A POST whose reply goes to ModifyGroupListener and whose failure goes to
        // ModifyGroupErrorListener. Both are given this activity.
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.MODIFY_GROUP, params,
                new ModifyGroupListener(this), new ModifyGroupErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }
}
