/*
 * Reports the outcome of a question report as a toast after closing the wait dialog. Success shows
 * a fixed thanks message, a non-zero code shows the server's data string, and a parse failure
 * shows the failed-request text.
 */
package com.android.tools;

import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.QuestionDetailActivity;
import com.pingshifen.teacher.R;

public class QuestionDetailSubmitListener implements
		com.android.volley.Response.Listener<String> {
	final QuestionDetailActivity activity;

	public QuestionDetailSubmitListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		LoadingDialog.dismiss();
		// A reply that cannot be parsed is told as a failed request.
		try {
			ApiResponse<String> result = new Gson().fromJson(response,
					new QuestionDetailSubmitType(this).getType());
			// Code 0 also updates the app-wide server time whenever a non-zero value is sent.
			if (result.getCode() == 0) {
				if (result.getServerTime() != 0) {
					AppApplication.serverTime = result.getServerTime();
				}
				ToastHelper.showToast(QuestionDetailActivity.getContext(activity),
						"上报成功!我们会尽快解决此问题,感谢您的支持!");
			} else {
				ToastHelper.showToast(QuestionDetailActivity.getContext(activity),
						result.getData());
			}
		} catch (Exception e) {
			ToastHelper.showToast(QuestionDetailActivity.getContext(activity), R.string.request_failed);
		}
	}
}
