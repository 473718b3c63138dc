package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.QuestionDetailActivity;

public class QuestionDetailSubmitErrorListener implements Response.ErrorListener {
	final QuestionDetailActivity activity;

	public QuestionDetailSubmitErrorListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Network failures of the report are ignored; no toast is shown.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
