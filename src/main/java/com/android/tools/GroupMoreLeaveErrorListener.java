package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.GroupMoreActivity;

/**
 * A failed exit request closes the wait dialog that the exit confirmation showed; the group stays.
 */
public class GroupMoreLeaveErrorListener implements Response.ErrorListener {
    final GroupMoreActivity activity;

    public GroupMoreLeaveErrorListener(GroupMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LoadingDialog.dismiss();
    }
}
