package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.TSignActivity;

/**
 * On a network error only the refresh header is closed. The list keeps its current items.
 */
public class SignErrorListener implements Response.ErrorListener {

    final TSignActivity activity;

    public SignErrorListener(TSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        TSignActivity.getPtrFrame(activity).refreshComplete();
    }
}
