package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.ResetPasswordActivity;

/**
 * Receives Volley failures for the reset request; no screen state is changed here.
 */
public class ResetPasswordErrorListener implements Response.ErrorListener {

    final ResetPasswordActivity activity;

    public ResetPasswordErrorListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
