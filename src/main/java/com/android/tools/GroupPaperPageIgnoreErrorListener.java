package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.pingshifen.teacher.R;

/**
 * Error listener whose handler leaves the page untouched on failure and tells the user the request
 * failed.
 */
class GroupPaperPageIgnoreErrorListener implements Response.ErrorListener {

	final GroupPaperPage owner;

	GroupPaperPageIgnoreErrorListener(GroupPaperPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void onErrorResponse(VolleyError e) {
		ToastHelper.showToast(owner.context, R.string.request_failed);
	}

}
