package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.PaperMoreActivity;

/**
 * Toggle request failures are ignored, and the switch is not changed here.
 */
public class PaperMoreErrorListener implements Response.ErrorListener {
    final PaperMoreActivity activity;

    public PaperMoreErrorListener(PaperMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
