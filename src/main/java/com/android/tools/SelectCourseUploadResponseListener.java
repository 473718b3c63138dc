/*
 * Reports the outcome of a course application. The wait dialog closes and the JSON becomes an
 * ApiResponse<String>. On code zero the user sees a fixed success toast; otherwise the server's
 * own data string is shown.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.SelectCourseActivity;
import com.pingshifen.teacher.R;

public class SelectCourseUploadResponseListener implements Response.Listener<String> {

    final SelectCourseActivity activity;

    public SelectCourseUploadResponseListener(SelectCourseActivity activity) {
        this.activity = activity;
    }

    public void handleUploadResponse(String response) {
        LoadingDialog.dismiss();

        try {
            ApiResponse<String> reply = new Gson().fromJson(response, new SelectCourseUploadTypeToken(this).getType());
            if (reply.getCode() == 0) {
                if (reply.getServerFlag() != 0) {
                    // Only a nonzero serverFlag overwrites the global value.
                    AppApplication.serverFlag = reply.getServerFlag();
                }

                ToastHelper.showToast(SelectCourseActivity.getContext(activity), "上报成功,我们会尽快与您取得联系,感谢您的支持!");
            } else {
                ToastHelper.showToast(SelectCourseActivity.getContext(activity), reply.getData());
            }
        } catch (Exception e) {
            // Covers malformed JSON, and also a null reply from empty input that fails at getCode.
            ToastHelper.showToast(SelectCourseActivity.getContext(activity), R.string.request_failed);
        }
    }

    @Override
    public void onResponse(String response) {
        handleUploadResponse(response);
    }
}
