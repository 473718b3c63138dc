/*
 * Error callback for TaskDetailActivity requests: it closes the shared loading dialog and shows
 * the request-failed message.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.TaskDetailActivity;
import com.pingshifen.teacher.R;

public class RewardDetailErrorListener implements Response.ErrorListener {
    final TaskDetailActivity activity;

    public RewardDetailErrorListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed request closes the wait dialog and tells the user so.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        LoadingDialog.dismiss();
        // The listener has no context of its own, so the toast uses the context that the activity
        // exposes through its static accessor.
        ToastHelper.showToast(TaskDetailActivity.getContext(activity), R.string.request_failed);
    }
}
