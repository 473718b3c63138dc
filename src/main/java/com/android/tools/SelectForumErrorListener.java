package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.SelectForumActivity;
import com.pingshifen.teacher.R;

/**
 * Receives Volley failures for the forum list; the list stays as it is and the user is told.
 */
public class SelectForumErrorListener implements Response.ErrorListener {

    final SelectForumActivity activity;

    public SelectForumErrorListener(SelectForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastHelper.showToast(activity, R.string.request_failed);
    }
}
