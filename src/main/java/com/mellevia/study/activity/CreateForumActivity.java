/*
 * Collects a name and a description for a new forum of a group and posts them to the server.
 * onCreate reads the group from the "group_info" extra and attaches CreateForumClearTouchListener
 * to the name field. The right title button shows the wait dialog and queues one POST under the
 * class-name tag, and CreateForumResponseListener takes the reply. The static accessors hand the
 * context and the name field to classes that hold only the activity.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.CreateForumClearTouchListener;
import com.android.tools.CreateForumResponseListener;
import com.android.tools.LoadingDialog;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.teacher.R;

import java.util.Map;

/** A new forum of the group ("group_info"), from the forum picker's title button. */
public class CreateForumActivity extends BaseActivity {

    private Context context;
    private final String className = CreateForumActivity.class.getName();
    private GroupModel group;
    private EditText nameEdit;
    private EditText descriptionEdit;

    /**
     * These accessors are static and take the activity, so helper classes holding an instance can
     * reach its private fields.
     */
    public static EditText getNameEdit(CreateForumActivity activity) {
        return activity.nameEdit;
    }

    public static Context getContext(CreateForumActivity activity) {
        return activity.context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_forum);
        context = this;
        group = getIntent().getParcelableExtra("group_info");
        setTitleText(getString(R.string.forum_create_title));
        setRightText(R.string.forum_create);
        nameEdit = (EditText) findViewById(R.id.forum_name);
        nameEdit.setOnTouchListener(new CreateForumClearTouchListener(this));
        descriptionEdit = (EditText) findViewById(R.id.forum_description);
    }

    @Override
    public void onRightClick(View v) {
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        Map<String, String> params = RequestParams.newParams();
        // The launching intent must carry "group_info", since the group id is read without a
        // check. Name and description are trimmed, and an empty name is still sent, so the server
        // is the one to judge it.
        params.put("gid", group.getId() + "");
        params.put("name", nameEdit.getText().toString().trim());
        params.put("description", descriptionEdit.getText().toString().trim());
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.FORUM_CREATE, params,
                new CreateForumResponseListener(this), null, true);
        RequestHelper.addRequest(apiRequest, className);
    }
}
