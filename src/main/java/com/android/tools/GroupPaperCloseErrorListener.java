package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;

/**
 * Failure handler for closing a paper. It has no effect.
 */
class GroupPaperCloseErrorListener implements Response.ErrorListener {
	@SuppressWarnings("unused")
	final GroupPaperView owner;

	GroupPaperCloseErrorListener(GroupPaperView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onErrorResponse(VolleyError e) {
		
	}

}
