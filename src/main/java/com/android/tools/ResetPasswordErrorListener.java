package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.ResetPasswordActivity;
import com.pingshifen.teacher.R;

/**
 * A failed reset request closes the wait dialog and tells the user so.
 */
public class ResetPasswordErrorListener implements Response.ErrorListener {

    final ResetPasswordActivity activity;

    public ResetPasswordErrorListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LoadingDialog.dismiss();
        ToastHelper.showToast(ResetPasswordActivity.getContext(activity), R.string.request_failed);
    }
}
