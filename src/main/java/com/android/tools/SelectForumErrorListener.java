package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.SelectForumActivity;

/**
 * Receives Volley failures for the forum list; no screen state is changed here.
 */
public class SelectForumErrorListener implements Response.ErrorListener {

    final SelectForumActivity activity;

    public SelectForumErrorListener(SelectForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
