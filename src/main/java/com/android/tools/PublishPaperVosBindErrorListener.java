package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.PublishPaperVosActivity;

public class PublishPaperVosBindErrorListener implements Response.ErrorListener {
	final PublishPaperVosActivity activity;

	public PublishPaperVosBindErrorListener(PublishPaperVosActivity activity) {
		this.activity = activity;
	}

	/**
	 * Network failures of the bind request are ignored; nothing is shown.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
