/*
 * Handles the reply to a problem report from the vos exercises screen. The loading dialog closes,
 * and code 0 updates the shared clock and shows a fixed success toast. Any other code shows the
 * reply's data. The screen stays open in every case.
 */
package com.android.tools;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesVosActivity;
import com.pingshifen.teacher.R;

public class VosReportResponseListener implements Listener<String> {

    final ExercisesVosActivity activity;

    public VosReportResponseListener(ExercisesVosActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public void parseVosReportResult(String result) {
        LoadingDialog.dismiss();
        // A malformed body is told as a failed request.
        try {
            ApiResponse<String> response = new Gson().fromJson(result,
                    new ReportVosTypeToken().getType());
            // Code 0 is the only success; for any other code, the data string is the text shown to
            // the user.
            if (response.getCode() == 0) {
                if (response.getTimestamp() != 0) {
                    AppApplication.UTC_TIMESTAMP = response.getTimestamp();
                }
                ToastHelper.showToast(ExercisesVosActivity.getContext(activity), "上报成功!我们会尽快解决此问题,感谢您的支持!");
            } else {
                ToastHelper.showToast(ExercisesVosActivity.getContext(activity), response.getData());
            }
        } catch (Exception e) {
            ToastHelper.showToast(ExercisesVosActivity.getContext(activity), R.string.request_failed);
        }
    }

    @Override
    public void onResponse(String response) {
        parseVosReportResult(response);
    }
}
