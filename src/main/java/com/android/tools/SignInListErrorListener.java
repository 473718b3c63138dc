/*
 * On a network error, clears the owner's list and then ends the refresh, so the pull-to-refresh
 * header does not stay open.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;

/**
 * A network failure empties the list and closes the refresh header.
 */
class SignInListErrorListener implements Response.ErrorListener {

	final SignInView owner;

	SignInListErrorListener(SignInView owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError e) {
		owner.adapter.setData(null);
		owner.refreshLayout.refreshComplete();
	}

}
