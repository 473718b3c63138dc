/*
 * Handles the reply to a user info update. After closing the loading dialog it decodes an
 * ApiResponse of String. On code 0 it records a nonzero user id, stores the data as the user token
 * when requestCode is above 20, refreshes the screen and broadcasts completion. Other codes toast
 * the server data, and unreadable replies show the generic failure text.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.UserInfoActivity;
import com.pingshifen.teacher.R;

public class UserInfoUpdateResponseListener implements Response.Listener<String> {
    
    final UserInfoActivity activity;
    /**
     * Supplied by the caller; here only its comparison with 20 matters.
     */
    final int requestCode;
    
    public UserInfoUpdateResponseListener(UserInfoActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(String response) {
        LoadingDialog.dismiss();
        try {
            final ApiResponse<String> reply = new Gson().fromJson(response, new UserInfoUpdateResponseType(this).getType());
        
            if (reply.getCode() == 0) {
            
                if (reply.getUserId() != 0) {
                    AppApplication.userId = reply.getUserId();
                }
            
                // above 20 the reply carries a new user token
                if (requestCode > 20) {
                    // With requestCode 21 the data is saved through AppUtil.saveString and also
                    // kept in AppApplication.userToken. With 20 or below, both stay untouched.
                    AppUtil.saveString(UserInfoActivity.getContext(activity), 
                            "com.pingshifen.teacher.UserToken", reply.getData());
                    AppApplication.userToken = reply.getData();
                }

                // The screen is refreshed before the completion broadcast goes out.
                UserInfoActivity.refreshUserInfo(activity);

                // send userinfo complete state.
                UserInfoActivity.getContext(activity).sendBroadcast(new Intent("com.pingshifen.teacher.userinfo_update_complete"));
            } else {
                ToastHelper.showToast(UserInfoActivity.getContext(activity), reply.getData());
            }
        } catch (Exception e) {
            ToastHelper.showToast(UserInfoActivity.getContext(activity), R.string.request_failed);
        }
        
    }
    
}
