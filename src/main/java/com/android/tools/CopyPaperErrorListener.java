package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.PaperCreateCopyActivity;

/**
 * Copy failures are ignored. Nothing is shown and the wait indicator is not dismissed here.
 */
public class CopyPaperErrorListener implements Response.ErrorListener {
    final PaperCreateCopyActivity activity;

    public CopyPaperErrorListener(PaperCreateCopyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
