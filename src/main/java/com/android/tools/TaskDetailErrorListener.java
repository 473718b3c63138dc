package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.TaskDetailActivity;

public class TaskDetailErrorListener implements Response.ErrorListener {

    final TaskDetailActivity activity;

    public TaskDetailErrorListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors are ignored. Nothing on the detail screen changes.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
