package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.UserAuthEmailActivity;
import com.pingshifen.teacher.R;

/**
 * A failed bind request closes the wait dialog and tells the user so.
 */
class EmailBindErrorListener implements Response.ErrorListener {
    
    final EmailBindConfirmListener parent;
    
    EmailBindErrorListener(EmailBindConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LoadingDialog.dismiss();
        ToastHelper.showToast(UserAuthEmailActivity.getContext(parent.activity), R.string.request_failed);
    }
    
}
