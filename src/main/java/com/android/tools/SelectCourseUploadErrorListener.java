/*
 * Volley error handler for the course application request. Like the success listener, it dismisses
 * the static LoadingDialog first and then shows the shared failure string.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.SelectCourseActivity;
import com.pingshifen.teacher.R;

/**
 * A failed submission closes the wait dialog and tells the user so.
 */
public class SelectCourseUploadErrorListener implements Response.ErrorListener {

    final SelectCourseActivity activity;

    public SelectCourseUploadErrorListener(SelectCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LoadingDialog.dismiss();
        // The error's details are never shown; every failure gets the same text.
        ToastHelper.showToast(SelectCourseActivity.getContext(activity), R.string.request_failed);
    }
}
