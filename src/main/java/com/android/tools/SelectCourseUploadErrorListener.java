package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.SelectCourseActivity;

/**
 * Receives Volley failures for the submission; no screen state is changed here.
 */
public class SelectCourseUploadErrorListener implements Response.ErrorListener {

    final SelectCourseActivity activity;

    public SelectCourseUploadErrorListener(SelectCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
