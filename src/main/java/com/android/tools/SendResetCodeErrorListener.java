package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.Register2Activity;
import com.pingshifen.teacher.R;

/**
 * Volley error callback for the send-code request started by SendResetCodeDialogListener:
 * closes the wait dialog and tells the user the request failed.
 */
class SendResetCodeErrorListener implements Response.ErrorListener {

	final SendResetCodeDialogListener dialogListener;
	
	SendResetCodeErrorListener(SendResetCodeDialogListener dialogListener) {
		super();
		this.dialogListener = dialogListener;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		LoadingDialog.dismiss();
		ToastHelper.showToast(Register2Activity.getContext(dialogListener.activity), R.string.request_failed);
	}

}
