package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;

/**
 * Volley error callback for the forgot-password request started by ForgotConfirmClickListener.
 */
class ForgotErrorListener implements Response.ErrorListener {

    final ForgotConfirmClickListener owner;

    ForgotErrorListener(ForgotConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
