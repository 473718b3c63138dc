package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.PublishPaperActivity;
import com.pingshifen.teacher.R;

public class PublishPaperErrorListener implements Response.ErrorListener {
	final PublishPaperActivity activity;

	public PublishPaperErrorListener(PublishPaperActivity activity) {
		this.activity = activity;
	}

	/**
	 * A network error closes the wait dialog and tells the user the request failed.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		LoadingDialog.dismiss();
		ToastHelper.showToast(PublishPaperActivity.getContext(activity), R.string.request_failed);
	}
}
