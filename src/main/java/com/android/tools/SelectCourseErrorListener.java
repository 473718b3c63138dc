package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.SelectCourseActivity;

/**
 * Receives Volley failures for the course list; no screen state is changed here.
 */
public class SelectCourseErrorListener implements Response.ErrorListener {

    final SelectCourseActivity activity;

    public SelectCourseErrorListener(SelectCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
