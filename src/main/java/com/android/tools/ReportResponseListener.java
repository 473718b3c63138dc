/*
 * Handles the reply to a problem report sent from the answer screen. Success updates the shared
 * clock and shows a fixed success toast; a nonzero code shows the reply's data instead. It never
 * closes the screen, so the user stays on the same question.
 */
package com.android.tools;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesAnswerActivity;
import com.pingshifen.teacher.R;

public class ReportResponseListener implements Listener<String> {

    final ExercisesAnswerActivity activity;

    public ReportResponseListener(ExercisesAnswerActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public void parseReportResult(String result) {
        // Closed first, so the dialog goes away on every outcome.
        LoadingDialog.dismiss();
        // A reply that cannot be parsed is told as a failed request.
        try {
            ApiResponse<String> response = new Gson().fromJson(result,
                    new ReportTypeToken().getType());
            if (response.getCode() == 0) {
                if (response.getTimestamp() != 0) {
                    AppApplication.UTC_TIMESTAMP = response.getTimestamp();
                }
                ToastHelper.showToast(ExercisesAnswerActivity.getContext(activity), "上报成功!我们会尽快解决此问题,感谢您的支持!");
            } else {
                ToastHelper.showToast(ExercisesAnswerActivity.getContext(activity), response.getData());
            }
        } catch (Exception e) {
            ToastHelper.showToast(ExercisesAnswerActivity.getContext(activity), R.string.request_failed);
        }
    }

    @Override
    public void onResponse(String response) {
        parseReportResult(response);
    }
}
