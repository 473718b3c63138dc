/*
 * Writes a reply to a forum post, addressed to one user, and posts it to the server. onCreate
 * reads the post, the addressed user and the group from the intent, then puts the user's nickname
 * into the hint of the content field. The right title button sends the group, post and user ids
 * with the trimmed content in one POST under the class-name tag, and
 * CreatePostReplyResponseListener handles the reply.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.CreatePostReplyResponseListener;
import com.android.tools.LoadingDialog;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.ForumPostModel;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.OwnerModel;
import com.pingshifen.teacher.R;

import java.util.Map;

/** A reply to "post_info" in "group_info", addressed to "at_user" (ReplyButtonListener's extras). */
public class CreatePostReplyActivity extends BaseActivity {

    private Context context;
    private final String className = CreatePostReplyActivity.class.getName();
    private ForumPostModel postInfo;
    private OwnerModel atUser;
    private GroupModel groupInfo;
    private EditText contentEdit;

    public static Context getContext(CreatePostReplyActivity activity) {
        return activity.context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_post_reply);
        context = this;
        postInfo = (ForumPostModel) getIntent().getSerializableExtra("post_info");
        // All three extras are required: atUser is used at once for the hint, and onRightClick
        // reads the ids of all three.
        atUser = (OwnerModel) getIntent().getSerializableExtra("at_user");
        groupInfo = getIntent().getParcelableExtra("group_info");
        setTitleText(getString(R.string.post_reply));
        setRightText(R.string.post_reply_send);
        contentEdit = (EditText) findViewById(R.id.reply_content);
        // post_reply_hint is a format string whose placeholder takes the nickname, so the empty
        // field shows whom the reply goes to.
        contentEdit.setHint(getString(R.string.post_reply_hint, atUser.getNickname()));
    }

    @Override
    public void onRightClick(View v) {
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        Map<String, String> params = RequestParams.newParams();
        params.put("gid", groupInfo.getId() + "");
        params.put("pid", postInfo.getId() + "");
        params.put("atUid", atUser.getId() + "");
        // The content is trimmed, so a reply of only spaces is sent as an empty string for the
        // server to judge.
        params.put("content", contentEdit.getText().toString().trim());
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.REPLY_CREATE, params,
                new CreatePostReplyResponseListener(this), null, true);
        RequestHelper.addRequest(apiRequest, className);
    }
}
