package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.PaperMoreActivity;

/**
 * Submit request failures are ignored. No message is shown and nothing is refreshed.
 */
public class PaperMoreSubmitErrorListener implements Response.ErrorListener {
    final PaperMoreActivity activity;

    public PaperMoreSubmitErrorListener(PaperMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
