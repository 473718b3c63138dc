/*
 * Failure callback for the auth photo submission. Every kind of error ends with the loading dialog
 * closed and the generic request-failed toast, and the screen is not finished.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.UserAuthPhotoActivity;
import com.pingshifen.teacher.R;

/**
 * A failed submission closes the wait dialog and tells the user so.
 */
public class PhotoSubmitErrorListener implements Response.ErrorListener {
    
    final UserAuthPhotoActivity activity;
    
    public PhotoSubmitErrorListener(UserAuthPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LoadingDialog.dismiss();
        ToastHelper.showToast(UserAuthPhotoActivity.getContext(activity), R.string.request_failed);
    }
    
}
