/*
 * Ignores errors from the user info request. No message appears, and the screen keeps the data it
 * already shows.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.UserInfoActivity;

public class UserInfoErrorListener implements Response.ErrorListener {
    
    final UserInfoActivity activity;
    
    public UserInfoErrorListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
    
}
