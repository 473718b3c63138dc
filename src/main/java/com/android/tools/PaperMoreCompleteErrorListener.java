package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.PaperMoreActivity;

/**
 * Complete request failures are ignored. No message is shown and nothing is refreshed.
 */
public class PaperMoreCompleteErrorListener implements Response.ErrorListener {
    final PaperMoreActivity activity;

    public PaperMoreCompleteErrorListener(PaperMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
