/*
 * Handles the reply to starting a sign-in. On code 0 it updates the server clock and has the owner
 * reload, then toasts the reply's data. A reply that cannot be parsed gets the request_failed
 * toast instead.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mellevia.study.AppApplication;
import com.pingshifen.teacher.R;

class SignInSubmitListener implements Response.Listener<String> {

	final SignInView owner;

	SignInSubmitListener(SignInView owner) {
		this.owner = owner;
	}

	public void parseResponse(String result) {
		try {
			Gson gson = new Gson();
			ApiResponse<String> resp =
					gson.fromJson(result, new TypeToken<ApiResponse<String>>() {}.getType());
			if (resp.getCode() == 0) {
				// Skips a zero serverTime so that an absent field does not reset the clock.
				if (resp.getServerTime() != 0) AppApplication.serverTime = resp.getServerTime();
				// Reloads the list, which now holds the new sign-in.
				owner.refreshComplete();
			}
			// The data is toasted on success and failure alike.
			ToastHelper.showToast(owner.context, resp.getData());
		} catch (Exception e) {
			ToastHelper.showToast(owner.context, R.string.request_failed);
		}
	}

	@Override
	public void onResponse(String result) {
		this.parseResponse(result);
	}

}
