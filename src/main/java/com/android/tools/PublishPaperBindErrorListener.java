package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.PublishPaperActivity;
import com.pingshifen.teacher.R;

public class PublishPaperBindErrorListener implements Response.ErrorListener {
	final PublishPaperActivity activity;

	public PublishPaperBindErrorListener(PublishPaperActivity activity) {
		this.activity = activity;
	}

	/**
	 * A failed bind request closes the wait dialog and tells the user it failed.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		LoadingDialog.dismiss();
		ToastHelper.showToast(PublishPaperActivity.getContext(activity), R.string.request_failed);
	}
}
