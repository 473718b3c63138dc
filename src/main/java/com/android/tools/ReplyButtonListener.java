/*
 * Opens the reply editor for the shown post. The intent extras carry the post, its author under
 * "at_user" and the group info.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;

import com.mellevia.study.activity.CreatePostReplyActivity;
import com.mellevia.study.activity.PostReplysActivity;

public class ReplyButtonListener implements View.OnClickListener {
	final PostReplysActivity activity;

	public ReplyButtonListener(PostReplysActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(PostReplysActivity.getContext(activity),
				CreatePostReplyActivity.class);
		intent.putExtra("post_info", PostReplysActivity.getPostInfo(activity));
		intent.putExtra("at_user", PostReplysActivity.getPostInfo(activity)
				.getUser());
		intent.putExtra("group_info", PostReplysActivity.getGroupInfo(activity));
		activity.startActivity(intent);
	}
}
