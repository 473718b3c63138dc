/*
 * Handles the login reply on Register3Activity. The wait dialog is closed and the JSON is parsed
 * with Register3LoginTypeToken. On code 0 the returned data is kept as the user token, both
 * through AppUtil.saveString and in AppApplication.userToken, and MainActivity opens. Any other
 * code shows the returned data as the message; a parse failure shows the generic failure text.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.MainActivity;
import com.mellevia.study.activity.Register3Activity;
import com.pingshifen.teacher.R;

public class Register3LoginResponseListener implements Response.Listener<String> {

	final Register3Activity activity;
	
	public Register3LoginResponseListener(Register3Activity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response)
	{
		LoadingDialog.dismiss();
		
		try {
			ApiResponse<String> reply = new Gson()
					.fromJson(response, new Register3LoginTypeToken(this).getType());
			if (reply.getCode() == 0) {
				// A non-zero state overwrites AppApplication.state.
				if (reply.getState() != 0) {
					AppApplication.state = reply.getState();
				}
			
				AppUtil.saveString(Register3Activity.getContext(this.activity), "com.pingshifen.teacher.UserToken", reply.getData());
				AppApplication.userToken = reply.getData();

				Intent intent = new Intent(Register3Activity.getContext(this.activity), MainActivity.class);
				// The invite flag is set to true for MainActivity.
				intent.putExtra("invite", true);
				activity.startActivity(intent);
				// Finishing after the start means Back does not return to this screen.
				activity.finish();
			} else {
				ToastHelper.showToast(Register3Activity.getContext(this.activity), reply.getData());
			}
		} catch (Exception e) {
			ToastHelper.showToast(Register3Activity.getContext(this.activity), R.string.request_failed);
		}
	}
}
