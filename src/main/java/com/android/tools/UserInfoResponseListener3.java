/*
 * Loads the full user record from a server reply. On code 0 it replaces the shared
 * AppApplication.userInfo with the decoded model, saves that model as JSON through
 * AppUtil.saveString, and refreshes the screen. Other codes are ignored.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.UserInfoActivity;
import com.mellevia.study.data.model.UserInfoModel;

public class UserInfoResponseListener3 implements Response.Listener<String> {
    
    final UserInfoActivity activity;
    
    public UserInfoResponseListener3(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            final ApiResponse<UserInfoModel> reply = new Gson().fromJson(response, new UserInfoResponseType3(this).getType());
        
            if (reply.getCode() == 0) {
                // Replaced wholesale, so any field the reply omits takes Gson's default instead of
                // the old value.
                AppApplication.userInfo = reply.getData();
                // Saved after the assignment, so the stored JSON matches what is now in memory.
                AppUtil.saveString(UserInfoActivity.getContext(activity), 
                        "com.pingshifen.teacher.UserInfo", new Gson().toJson(AppApplication.userInfo));
            
                UserInfoActivity.refreshUserInfo(activity);
            }
        } catch (Exception e) {
            // An unreadable reply is dropped; the screen keeps what it shows.
        }
        
    }
    
}
