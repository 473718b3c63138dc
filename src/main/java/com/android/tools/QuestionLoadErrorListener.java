package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.QuestionTestActivity;

/**
 * Volley error callback paired with QuestionLoadListener for the question request.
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
	}

}
