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

    final ForgotConfirmClickListener owner;

    ForgotErrorListener(ForgotConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LoadingDialog.dismiss();
        ToastHelper.showToast(ForgotActivity.getContext(owner.activity), R.string.request_failed);
    }
}
