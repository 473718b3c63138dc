/*
 * Volley error callback for a TaskActivity request that ignores the failure and leaves the screen
 * as it was.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.TaskActivity;

public class TaskEmptyErrorListener implements Response.ErrorListener {

    final TaskActivity activity;

    public TaskEmptyErrorListener(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
