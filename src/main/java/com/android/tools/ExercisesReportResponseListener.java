/*
 * Handles the reply to reporting an exercise problem. The loading dialog closes, the reply is
 * parsed as an ApiResponse with string data, and code 0 shows a fixed long toast after a possible
 * user id update. A nonzero code shows the returned data, and any exception shows the
 * request-failed message.
 */
package com.android.tools;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesActivity;
import com.pingshifen.teacher.R;

public class ExercisesReportResponseListener implements Listener<String> {
	final ExercisesActivity activity;
	
	public ExercisesReportResponseListener(ExercisesActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}
	
	public void handleResponse(String response) {
		LoadingDialog.dismiss();
		
		try {
			ApiResponse<String> responseContent = new Gson().fromJson(response, new ExercisesReportResponseType(this).getType());
			if (responseContent.getCode() == 0) {
				// A user id of 0 keeps the current one.
				if (responseContent.getUserId() != 0) {
					AppApplication.userId = responseContent.getUserId();
				}
			
				ToastHelper.showLongToast(ExercisesActivity.getContext(activity), "\u4e0a\u62a5\u6210\u529f!\u6211\u4eec\u4f1a\u5c3d\u5feb\u89e3\u51b3\u6b64\u95ee\u9898,\u611f\u8c22\u60a8\u7684\u652f\u6301!");
			} else {
				ToastHelper.showToast(ExercisesActivity.getContext(activity), responseContent.getData());
			}
		} catch (Exception e) {
			ToastHelper.showToast(ExercisesActivity.getContext(activity), R.string.request_failed);
		}
	}
}
