package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.pingshifen.teacher.R;

/**
 * Failure handler for closing a paper. It tells the user the request failed.
 */
class GroupPaperCloseErrorListener implements Response.ErrorListener {
	final GroupPaperView owner;

	GroupPaperCloseErrorListener(GroupPaperView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onErrorResponse(VolleyError e) {
		ToastHelper.showToast(owner.context, R.string.request_failed);
	}

}
