package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;

class PaperAnswersErrorListener   implements Response.ErrorListener {
	final PaperAnswersView answersView;

	PaperAnswersErrorListener(PaperAnswersView answersView) {
		this.answersView = answersView;
	}

	/**
	 * A network error ends the same way as a parse failure: null answers, then refreshComplete().
	 */
	public void onErrorResponse(VolleyError error) {
		this.answersView.answersAdapter.setAnswers(null);
		this.answersView.refreshLayout.refreshComplete();
	}
}
