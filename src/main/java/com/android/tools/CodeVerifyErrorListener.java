/*
 * Volley calls this with the request error. The error itself is not inspected, so timeouts,
 * network failures and server failures all end the same way.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.UserAuthEmailCodeActivity;
import com.pingshifen.teacher.R;

/**
 * A failed verification request closes the wait dialog and tells the user so.
 */
public class CodeVerifyErrorListener implements Response.ErrorListener {
    
    final UserAuthEmailCodeActivity activity;
    
    public CodeVerifyErrorListener(UserAuthEmailCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed before the toast, so the wait dialog closes on failure just as it does on
        // success.
        LoadingDialog.dismiss();
        ToastHelper.showToast(UserAuthEmailCodeActivity.getContext(activity), R.string.request_failed);
    }
    
}
