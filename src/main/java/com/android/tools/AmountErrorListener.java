/*
 * Volley error callback for a TaskActivity request that keeps the activity but does nothing on
 * failure, so the screen stays as it was.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.TaskActivity;

public class AmountErrorListener implements Response.ErrorListener {

    final TaskActivity activity;

    public AmountErrorListener(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
