/*
 * Error branch of the exit request sent from GroupMoreActivity. It reaches the activity's context
 * through the static accessor.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.GroupMoreActivity;
import com.pingshifen.teacher.R;

/**
 * A failed exit request closes the wait dialog that the exit confirmation showed and tells the
 * user so; the group stays.
 */
public class GroupMoreLeaveErrorListener implements Response.ErrorListener {
    final GroupMoreActivity activity;

    public GroupMoreLeaveErrorListener(GroupMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is closed before the toast, so the message is not hidden behind it.
        LoadingDialog.dismiss();
        ToastHelper.showToast(GroupMoreActivity.getContext(activity), R.string.request_failed);
    }
}
