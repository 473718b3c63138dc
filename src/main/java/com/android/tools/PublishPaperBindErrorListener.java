package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.PublishPaperActivity;

public class PublishPaperBindErrorListener implements Response.ErrorListener {
	final PublishPaperActivity activity;

	public PublishPaperBindErrorListener(PublishPaperActivity activity) {
		this.activity = activity;
	}

	/**
	 * Bind failures over the network are ignored; no message is shown.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
