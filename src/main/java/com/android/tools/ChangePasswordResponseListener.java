/*
 * Handles the server's reply to a password change. The loading dialog is closed, the JSON is read
 * as an ApiResponse with string data, and code 0 counts as success. Success may update the user id
 * and, when appVersion is above 20, the saved and in-memory token; it then broadcasts an update,
 * shows a success toast and closes the screen. Any other code shows the data as the message.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ChangePasswordActivity;
import com.pingshifen.teacher.R;

public class ChangePasswordResponseListener implements Listener<String> {
	final ChangePasswordActivity activity;
	final int appVersion;
	
	public ChangePasswordResponseListener(ChangePasswordActivity activity, int appVersion) {
		this.activity = activity;
		this.appVersion = appVersion;
	}
	
	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}
	
	public void handleResponse(String response) {
		LoadingDialog.dismiss();
		
		try {
			ApiResponse<String> responseContent = new Gson().fromJson(response, new ChangePasswordResponseType(this).getType());
			// An empty reply parses to null, so this getCode call throws and lands in the catch
			// below.
			if (responseContent.getCode() == 0) {
				// A user id of 0 keeps the one already held.
				if (responseContent.getUserId() != 0) {
					AppApplication.userId = responseContent.getUserId();
				}
			
				if (appVersion > 20) {
					AppUtil.saveString(ChangePasswordActivity.getContext(activity), "com.pingshifen.teacher.UserToken", responseContent.getData());
					AppApplication.userToken = responseContent.getData();
				}
			
				ChangePasswordActivity.getContext(activity).sendBroadcast(new Intent("com.pingshifen.teacher.userinfo_update_complete"));
				ToastHelper.showToast(ChangePasswordActivity.getContext(activity), R.string.setting_change_password_success);
				activity.finish();
			} else {
				ToastHelper.showToast(ChangePasswordActivity.getContext(activity), responseContent.getData());
			}
		} catch (Exception e) {
			ToastHelper.showToast(ChangePasswordActivity.getContext(activity), R.string.request_failed);
		}
	}
}
