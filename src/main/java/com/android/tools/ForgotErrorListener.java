/*
 * Handles the failure branch of the forgot-password request, reaching the activity through the
 * click listener that made the request.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.ForgotActivity;
import com.pingshifen.teacher.R;

/**
 * Volley error callback for the forgot-password request started by ForgotConfirmClickListener:
 * closes the wait dialog and tells the user the request failed.
 */
class ForgotErrorListener implements Response.ErrorListener {

    final ForgotConfirmClickListener clickListener;

    ForgotErrorListener(ForgotConfirmClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The wait dialog goes first, so it is not left showing over the failure toast.
        LoadingDialog.dismiss();
        ToastHelper.showToast(ForgotActivity.getContext(clickListener.activity), R.string.request_failed);
    }
}
