/*
 * Volley error handler for the school search that does nothing; a failed search keeps the current
 * list and shows no message.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.SelectSchoolActivity;

public class SelectSchoolErrorListener implements Response.ErrorListener {

    final SelectSchoolActivity activity;

    public SelectSchoolErrorListener(SelectSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
