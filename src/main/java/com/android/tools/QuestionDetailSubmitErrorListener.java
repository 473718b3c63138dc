package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.QuestionDetailActivity;
import com.pingshifen.teacher.R;

public class QuestionDetailSubmitErrorListener implements Response.ErrorListener {
	final QuestionDetailActivity activity;

	public QuestionDetailSubmitErrorListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * A failed report closes the wait dialog and tells the user it failed.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		LoadingDialog.dismiss();
		ToastHelper.showToast(QuestionDetailActivity.getContext(activity), R.string.request_failed);
	}
}
