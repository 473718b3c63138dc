package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;

/**
 * Volley error callback for the send-code request started by SendResetCodeDialogListener.
 */
class SendResetCodeErrorListener implements Response.ErrorListener {

	final SendResetCodeDialogListener dialogListener;
	
	SendResetCodeErrorListener(SendResetCodeDialogListener dialogListener) {
		super();
		this.dialogListener = dialogListener;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		
	}

}
