package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.PublishPaperVosActivity;
import com.pingshifen.teacher.R;

public class PublishPaperVosBindErrorListener implements Response.ErrorListener {
	final PublishPaperVosActivity activity;

	public PublishPaperVosBindErrorListener(PublishPaperVosActivity activity) {
		this.activity = activity;
	}

	/**
	 * A failed bind request closes the wait dialog and tells the user it failed.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		LoadingDialog.dismiss();
		ToastHelper.showToast(PublishPaperVosActivity.getContext(activity), R.string.request_failed);
	}
}
