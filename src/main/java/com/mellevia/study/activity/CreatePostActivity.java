/*
 * Writes a post for a group and posts it to the server. onCreate reads the group and finds the
 * forum row and the text fields. Tapping the forum row opens SelectForumActivity with the same
 * group. onActivityResult keeps the forum that comes back and shows its name. The right title
 * button trims the title and content and queues one POST under the class-name tag, answered by
 * CreatePostResponseListener.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.CreatePostResponseListener;
import com.android.tools.LoadingDialog;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.ForumModel;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.teacher.R;

import java.util.Map;

/** A new post in the group ("group_info"), filed under a forum picked with SelectForumActivity. */
public class CreatePostActivity extends BaseActivity {

    /**
     * Request code that ties the forum picker's result back to the check in onActivityResult.
     */
    private static final int REQUEST_FORUM = 1;

    private Context context;
    private final String className = CreatePostActivity.class.getName();
    private GroupModel group;
    /**
     * Null until SelectForumActivity returns OK; a later pick replaces the earlier one.
     */
    private ForumModel forum;
    private TextView forumView;
    private EditText titleEdit;
    private EditText contentEdit;

    public static Context getContext(CreatePostActivity activity) {
        return activity.context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_post);
        context = this;
        group = getIntent().getParcelableExtra("group_info");
        setTitleText(getString(R.string.post_create_title));
        setRightText(R.string.post_publish);
        forumView = (TextView) findViewById(R.id.post_forum);
        titleEdit = (EditText) findViewById(R.id.post_title);
        contentEdit = (EditText) findViewById(R.id.post_content);
    }

    public void onForumClick(View v) {
        Intent intent = new Intent(context, SelectForumActivity.class);
        // The group is passed on so the picker gets the same "group_info" this screen was opened
        // with.
        intent.putExtra("group_info", group);
        startActivityForResult(intent, REQUEST_FORUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this request code changes the forum, so backing out of the picker
        // keeps the previous choice. data is read without a null check, so an OK result must carry
        // the "forum" extra.
        if (requestCode == REQUEST_FORUM && resultCode == RESULT_OK) {
            forum = (ForumModel) data.getSerializableExtra("forum");
            forumView.setText(forum.getName());
        }
    }

    @Override
    public void onRightClick(View v) {
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        Map<String, String> params = RequestParams.newParams();
        // The group comes straight from the intent extra, so this screen must be opened with
        // "group_info".
        params.put("gid", group.getId() + "");
        // Without a forum the fid is empty; the server refuses such a post, or one without a
        // title, with a message to show.
        params.put("fid", forum == null ? "" : forum.getId() + "");
        params.put("title", titleEdit.getText().toString().trim());
        params.put("content", contentEdit.getText().toString().trim());
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.POST_CREATE, params,
                new CreatePostResponseListener(this), null, true);
        RequestHelper.addRequest(apiRequest, className);
    }
}
