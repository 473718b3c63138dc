/*
 * Handles the reply to creating a group announcement. After the loading dialog closes, the JSON is
 * read as an ApiResponse with string data. Code 0 broadcasts completion and closes the screen, any
 * other code shows the data as a message, and any exception shows the request-failed toast.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.CreateAnnounceActivity;
import com.pingshifen.teacher.R;

public class CreateAnnounceResponseListener implements Listener<String> {
	final CreateAnnounceActivity activity;
	
	public CreateAnnounceResponseListener(CreateAnnounceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}
	
	public void handleResponse(String response) {
		// The dialog is dismissed before parsing, so it goes away on every outcome.
		LoadingDialog.dismiss();
		
		try {
			ApiResponse<String> responseContent = new Gson().fromJson(response, new CreateAnnounceResponseType(this).getType());
			if (responseContent.getCode() == 0) {
				if (responseContent.getUserId() != 0) {
					AppApplication.userId = responseContent.getUserId();
				}
				
				CreateAnnounceActivity.getContext(activity).sendBroadcast(new Intent("com.pingshifen.teacher.create_group_announce_complete"));
				activity.finish();
			} else {
				ToastHelper.showToast(CreateAnnounceActivity.getContext(activity), responseContent.getData());
			}
		} catch (Exception e) {
			ToastHelper.showToast(CreateAnnounceActivity.getContext(activity), R.string.request_failed);
		}
	}
}
