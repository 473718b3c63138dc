package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.PublishPaperVosActivity;
import com.pingshifen.teacher.R;

public class PublishPaperVosErrorListener implements Response.ErrorListener {
	final PublishPaperVosActivity activity;

	public PublishPaperVosErrorListener(PublishPaperVosActivity activity) {
		this.activity = activity;
	}

	/**
	 * A network error closes the wait dialog and tells the user the request failed.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		LoadingDialog.dismiss();
		ToastHelper.showToast(PublishPaperVosActivity.getContext(activity), R.string.request_failed);
	}
}
