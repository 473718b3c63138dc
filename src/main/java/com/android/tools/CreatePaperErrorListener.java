package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;

/**
 * Failure handler for the create request. It shows nothing.
 */
class CreatePaperErrorListener implements Response.ErrorListener {
	@SuppressWarnings("unused")
	final CreatePaperCallback owner;

	CreatePaperErrorListener(CreatePaperCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public void onErrorResponse(VolleyError e) {
		
	}

}
