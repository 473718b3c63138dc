/*
 * Error callback for Register3Activity's user-info request that ignores each failure: it closes no
 * dialog and shows nothing.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.Register3Activity;

public class Register3UserInfoErrorListener implements Response.ErrorListener{

	final Register3Activity activity;
	
	public Register3UserInfoErrorListener(Register3Activity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error)
	{
		
	}
}
