package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.UserInfoActivity;
import com.pingshifen.teacher.R;

/**
 * A failed update request closes the wait dialog and tells the user so.
 */
public class UserInfoUpdateErrorListener implements Response.ErrorListener {
    
    final UserInfoActivity activity;
    
    public UserInfoUpdateErrorListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LoadingDialog.dismiss();
        ToastHelper.showToast(UserInfoActivity.getContext(activity), R.string.request_failed);
    }
    
}
