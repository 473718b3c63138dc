/*
 * Error branch of the lock request sent from GroupMoreActivity; it reaches the checkbox through
 * the activity's static accessor.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.GroupMoreActivity;

/**
 * A failed lock request closes the wait dialog and turns the checkbox back, as a refused one does.
 */
public class GroupMoreLockErrorListener implements Response.ErrorListener {
    final GroupMoreActivity activity;

    public GroupMoreLockErrorListener(GroupMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LoadingDialog.dismiss();
        // Flips whatever state the box holds now: if the user checked it and the request failed,
        // it ends up unchecked again.
        GroupMoreActivity.getLockCheckBox(activity).setChecked(!GroupMoreActivity.getLockCheckBox(activity).isChecked());
    }
}
