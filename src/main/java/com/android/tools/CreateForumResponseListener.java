/*
 * Dismisses the loading dialog, then reads the reply as an ApiResponse with string data through
 * its type token. A nonzero code shows that data as the message.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.CreateForumActivity;
import com.pingshifen.teacher.R;

/**
 * Handles the forum-creation reply. On success it broadcasts completion and closes the screen; a
 * reply that cannot be parsed is told as a failed request.
 */
public class CreateForumResponseListener implements Listener<String> {
	final CreateForumActivity activity;
	
	public CreateForumResponseListener(CreateForumActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}
	
	public void handleResponse(String response) {
		LoadingDialog.dismiss();
		
		try {
			ApiResponse<String> responseContent = new Gson().fromJson(response, new CreateForumResponseType(this).getType());
			if (responseContent.getCode() == 0) {
				// Only a nonzero user id replaces the shared one, so a reply carrying 0 keeps the
				// id already held.
				if (responseContent.getUserId() != 0) {
					AppApplication.userId = responseContent.getUserId();
				}
			
				CreateForumActivity.getContext(activity).sendBroadcast(new Intent("com.pingshifen.teacher.create_forum_complete"));
				activity.finish();
			} else {
				ToastHelper.showToast(CreateForumActivity.getContext(activity), responseContent.getData());
			}
		} catch (Exception e) {
			// Also reached by failures inside the success branch, such as sending the broadcast.
			ToastHelper.showToast(CreateForumActivity.getContext(activity), R.string.request_failed);
		}
	}
}
