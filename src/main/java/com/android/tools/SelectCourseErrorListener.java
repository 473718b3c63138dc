package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.SelectCourseActivity;
import com.pingshifen.teacher.R;

/**
 * Receives Volley failures for the course list: ends the refresh indicator and tells the user.
 */
public class SelectCourseErrorListener implements Response.ErrorListener {

    final SelectCourseActivity activity;

    public SelectCourseErrorListener(SelectCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        SelectCourseActivity.setRefreshing(activity, false);
        ToastHelper.showToast(SelectCourseActivity.getContext(activity), R.string.request_failed);
    }
}
