package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.UserAuthEmailCodeActivity;
import com.pingshifen.teacher.R;

/**
 * A failed code request closes the wait dialog and tells the user the code was not sent.
 */
public class CodeSendErrorListener implements Response.ErrorListener {
    
    final UserAuthEmailCodeActivity activity;
    
    public CodeSendErrorListener(UserAuthEmailCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LoadingDialog.dismiss();
        ToastHelper.showToast(UserAuthEmailCodeActivity.getContext(activity), R.string.request_failed);
    }
    
}
