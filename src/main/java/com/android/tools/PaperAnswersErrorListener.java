package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;

class PaperAnswersErrorListener   implements Response.ErrorListener {
	final PaperAnswersView outer;

	PaperAnswersErrorListener(PaperAnswersView answersView) {
		this.outer = answersView;
	}

	/**
	 * A network error ends the same way as a parse failure: null answers, then c().
	 */
	public void onErrorResponse(VolleyError error) {
		this.outer.answersAdapter.setAnswers(null);
		this.outer.refreshLayout.refreshComplete();
	}
}
