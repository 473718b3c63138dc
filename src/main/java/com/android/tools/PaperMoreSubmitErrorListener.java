/*
 * Error side of the submit request. Unlike PaperMoreErrorListener, it neither dismisses a loading
 * dialog nor turns back the switch, so a failure only produces a toast.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.PaperMoreActivity;
import com.pingshifen.teacher.R;

/**
 * A failed submit request tells the user it failed; nothing is refreshed.
 */
public class PaperMoreSubmitErrorListener implements Response.ErrorListener {
    final PaperMoreActivity activity;

    public PaperMoreSubmitErrorListener(PaperMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastHelper.showToast(PaperMoreActivity.getContext(activity), R.string.request_failed);
    }
}
