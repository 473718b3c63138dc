/*
 * Failure callback for the email bind POST. It reaches the screen through the confirm listener
 * that created it and handles every error the same way.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.UserAuthEmailActivity;
import com.pingshifen.teacher.R;

/**
 * A failed bind request closes the wait dialog and tells the user so.
 */
class EmailBindErrorListener implements Response.ErrorListener {
    
    final EmailBindConfirmListener confirmListener;
    
    EmailBindErrorListener(EmailBindConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LoadingDialog.dismiss();
        // Error details are not shown. Every kind of failure gives the same generic message, and
        // the email screen stays open.
        ToastHelper.showToast(UserAuthEmailActivity.getContext(confirmListener.activity), R.string.request_failed);
    }
    
}
