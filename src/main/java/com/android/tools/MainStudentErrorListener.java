/*
 * Volley error callback for the main student screen's requests. It keeps the activity, but its
 * handler ignores every error, so a failed request leaves the screen as it was.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.MainStudentActivity;

public class MainStudentErrorListener implements Response.ErrorListener {
    final MainStudentActivity activity;
    public MainStudentErrorListener(MainStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
