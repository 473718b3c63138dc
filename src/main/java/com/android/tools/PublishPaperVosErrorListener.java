package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.PublishPaperVosActivity;

public class PublishPaperVosErrorListener implements Response.ErrorListener {
	final PublishPaperVosActivity activity;

	public PublishPaperVosErrorListener(PublishPaperVosActivity activity) {
		this.activity = activity;
	}

	/**
	 * Network errors are ignored; the screen keeps what it showed.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
