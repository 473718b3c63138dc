package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.QuestionTestActivity;
import com.pingshifen.teacher.R;

/**
 * Volley error callback paired with QuestionLoadListener for the question request: closes the wait
 * dialog and tells the user the request failed.
 */
public class QuestionLoadErrorListener implements Response.ErrorListener{

	final QuestionTestActivity activity;
	public QuestionLoadErrorListener (QuestionTestActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error)
	{
		LoadingDialog.dismiss();
		ToastHelper.showToast(QuestionTestActivity.getContext(activity), R.string.request_failed);
	}

}
