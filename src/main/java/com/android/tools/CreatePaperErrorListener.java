package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.pingshifen.teacher.R;

/**
 * Failure handler for the create request: closes the wait dialog and tells the user it failed.
 */
class CreatePaperErrorListener implements Response.ErrorListener {
	final CreatePaperCallback callback;

	CreatePaperErrorListener(CreatePaperCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onErrorResponse(VolleyError e) {
		LoadingDialog.dismiss();
		ToastHelper.showToast(callback.owner.context, R.string.request_failed);
	}

}
