/*
 * Handles the reply to creating a forum post. It first reads the data as a ForumPostModel; code 0
 * may then update the user id, broadcasts post creation and closes the screen. If that read
 * throws, a second read takes the data as a string and shows it as the message.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.CreatePostActivity;
import com.mellevia.study.data.model.ForumPostModel;
import com.pingshifen.teacher.R;

public class CreatePostResponseListener implements Listener<String> {
	final CreatePostActivity activity;
	
	public CreatePostResponseListener(CreatePostActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}
	
	public void handleResponse(String response) {
		// Dismissed before any parsing, so every outcome closes it.
		LoadingDialog.dismiss();
		
		try {
			ApiResponse<ForumPostModel> responseContent = new Gson().fromJson(response, new CreatePostResponseType(this).getType());
			// With a nonzero code and data that parses as a post, neither branch runs and the user
			// sees no message.
			if (responseContent.getCode() == 0) {
				if (responseContent.getUserId() != 0) {
					AppApplication.userId = responseContent.getUserId();
				}
				
				CreatePostActivity.getContext(activity).sendBroadcast(new Intent("com.pingshifen.teacher.create_post_complete"));
				activity.finish();
			}
		} catch (Exception e) { // error responses carry a message string instead of a post
			// If this second parse also throws, the reply is told as a failed request.
			try {
				ApiResponse<String> responseContent = new Gson().fromJson(response, new CreatePostErrorResponseType(this).getType());
				ToastHelper.showToast(CreatePostActivity.getContext(activity), responseContent.getData());
			} catch (Exception e2) {
				ToastHelper.showToast(CreatePostActivity.getContext(activity), R.string.request_failed);
			}
		}
	}
}
