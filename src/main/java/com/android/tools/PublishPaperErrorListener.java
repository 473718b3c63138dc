package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.PublishPaperActivity;

public class PublishPaperErrorListener implements Response.ErrorListener {
	final PublishPaperActivity activity;

	public PublishPaperErrorListener(PublishPaperActivity activity) {
		this.activity = activity;
	}

	/**
	 * Network errors are ignored; the screen keeps its previous state.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {

	}
}
