package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;

/**
 * Error listener whose handler leaves the page untouched on failure.
 */
class GroupPaperPageIgnoreErrorListener implements Response.ErrorListener {

	final GroupPaperPage owner;

	GroupPaperPageIgnoreErrorListener(GroupPaperPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void onErrorResponse(VolleyError e) {

	}

}
