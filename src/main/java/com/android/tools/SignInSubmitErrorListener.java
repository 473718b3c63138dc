package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;

/**
 * Failure handler for starting a sign-in. It shows nothing and reloads nothing.
 */
class SignInSubmitErrorListener implements Response.ErrorListener {
	@SuppressWarnings("unused")
	final SignInView owner;

	SignInSubmitErrorListener(SignInView owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError e) {

	}

}
