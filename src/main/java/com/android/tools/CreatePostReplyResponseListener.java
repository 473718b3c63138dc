/*
 * Handles the reply to posting a forum reply in two passes. The first parse expects model data;
 * with code 0 it may update the user id, broadcasts completion and closes the screen. When that
 * parse throws, the reply is parsed again with string data and that string is shown.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.CreatePostReplyActivity;
import com.mellevia.study.data.model.BaseModel;
import com.pingshifen.teacher.R;

public class CreatePostReplyResponseListener implements Listener<String> {
	final CreatePostReplyActivity activity;
	
	public CreatePostReplyResponseListener(CreatePostReplyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}
	
	public void handleResponse(String response) {
		LoadingDialog.dismiss();
		
		try {
			ApiResponse<BaseModel> responseContent = new Gson().fromJson(response, new CreatePostReplyResponseType(this).getType());
			// A nonzero code whose data still fits the model reaches no branch, so only the
			// loading dialog is dismissed and nothing is shown.
			if (responseContent.getCode() == 0) {
				if (responseContent.getUserId() != 0) {
					AppApplication.userId = responseContent.getUserId();
				}
				
				CreatePostReplyActivity.getContext(activity).sendBroadcast(new Intent("com.pingshifen.teacher.create_post_reply_complete"));
				activity.finish();
			}
		} catch (Exception e) { // error responses carry a message string instead of a model
			// If this second parse also throws, the reply is told as a failed request.
			try {
				ApiResponse<String> responseContent = new Gson().fromJson(response, new CreatePostReplyErrorResponseType(this).getType());
				ToastHelper.showToast(CreatePostReplyActivity.getContext(activity), responseContent.getData());
			} catch (Exception e2) {
				ToastHelper.showToast(CreatePostReplyActivity.getContext(activity), R.string.request_failed);
			}
		}
	}
}
