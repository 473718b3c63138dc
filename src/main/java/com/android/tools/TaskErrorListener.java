/*
 * When the task list request fails, the adapter gets null data and the pull-to-refresh header is
 * closed.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.TaskActivity;

public class TaskErrorListener implements Response.ErrorListener {
    final TaskActivity activity;

    public TaskErrorListener(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        TaskActivity.getAdapter(activity).setData(null);
        // Without this call the refresh header would keep spinning after the failure.
        TaskActivity.getPtrFrame(activity).refreshComplete();
    }
}
