package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.Register3Activity;
import com.pingshifen.teacher.R;

/**
 * Volley error callback for the login request made from Register3Activity: closes the wait
 * dialog and tells the user the request failed.
 */
public class Register3LoginErrorListener implements Response.ErrorListener{

	final Register3Activity activity;
	
	public Register3LoginErrorListener(Register3Activity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error)
	{
		LoadingDialog.dismiss();
		ToastHelper.showToast(Register3Activity.getContext(this.activity), R.string.request_failed);
	}

}
