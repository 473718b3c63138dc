/*
 * Closes the loading dialog first, parses the reply as an ApiResponse with string data, and treats
 * code 0 as success. Any other code shows the data as a message to the user.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.CreateGroupActivity;
import com.pingshifen.teacher.R;

/**
 * Handles the group-creation reply. On success it closes the screen and broadcasts completion; a
 * reply that cannot be parsed is told as a failed request.
 */
public class CreateGroupResponseListener implements Listener<String> {
	final CreateGroupActivity activity;
	
	public CreateGroupResponseListener(CreateGroupActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}
	
	public void handleResponse(String response) {
		LoadingDialog.dismiss();
		
		try {
			ApiResponse<String> responseContent = new Gson().fromJson(response, new CreateGroupResponseType(this).getType());
			if (responseContent.getCode() == 0) {
				// A user id of 0 in the reply leaves the shared id as it was.
				if (responseContent.getUserId() != 0) {
					AppApplication.userId = responseContent.getUserId();
				}
			
				activity.finish();
				CreateGroupActivity.getContext(activity).sendBroadcast(new Intent("com.pingshifen.teacher.create_group_complete"));
			} else {
				ToastHelper.showToast(CreateGroupActivity.getContext(activity), responseContent.getData());
			}
		} catch (Exception e) {
			// Covers unparseable replies and any exception raised while finishing or broadcasting.
			ToastHelper.showToast(CreateGroupActivity.getContext(activity), R.string.request_failed);
		}
	}
}
