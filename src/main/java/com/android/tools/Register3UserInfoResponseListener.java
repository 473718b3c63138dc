/*
 * Reads Register3Activity's user-info reply only for its state: on code 0, a non-zero state is
 * copied into AppApplication.state. The data string is ignored, and no wait dialog is closed here.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.Register3Activity;

public class Register3UserInfoResponseListener implements Response.Listener<String> {

	final Register3Activity activity;
	
	public Register3UserInfoResponseListener(Register3Activity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response)
	{
		try {
			// An empty body makes Gson return null, so getCode throws and the catch drops it.
			ApiResponse<String> reply = new Gson().fromJson(response, new Register3UserInfoTypeToken(this).getType());
			if (reply.getCode() == 0) {
				if (reply.getState() != 0) {
					AppApplication.state = reply.getState();
				}
			}
		} catch (Exception e) {
			// An unreadable reply is dropped; the screen keeps what it shows.
		}
	}
}
