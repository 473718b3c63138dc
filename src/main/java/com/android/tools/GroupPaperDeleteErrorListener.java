package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;

/**
 * Failure handler for paper deletion. It shows nothing and reloads nothing.
 */
class GroupPaperDeleteErrorListener implements Response.ErrorListener {
	@SuppressWarnings("unused")
	final GroupPaperView owner;

	GroupPaperDeleteErrorListener(GroupPaperView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onErrorResponse(VolleyError e) {
		
	}

}
