package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.UserInfoActivity;

/**
 * Does nothing with a failed update request, so no message is shown.
 */
public class UserInfoUpdateErrorListener implements Response.ErrorListener {
    
    final UserInfoActivity activity;
    
    public UserInfoUpdateErrorListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
    
}
