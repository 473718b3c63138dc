package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.MainActivity;
import com.mellevia.study.data.model.UserInfoModel;

public class UserInfoResponseListener implements Response.Listener<String>{

    final MainActivity activity;

    public UserInfoResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    // Handle response data
    public void handleUserInfoResponse(String response){
        try {
            // Parse response string
            ApiResponse<UserInfoModel> apiresponse = new Gson().fromJson(response,
                    (new UserInfoResponseType(this)).getType());
            // Other codes leave the stored user info unchanged.
            if(apiresponse.getCode() == 0){
                // Assigned before saving, because the saved JSON is built from this field.
                AppApplication.userInfo = apiresponse.getData();
                // Save user information
                AppUtil.saveString(MainActivity.getContext(activity), "com.pingshifen.teacher.UserInfo", new Gson().toJson(AppApplication.userInfo));
                // Update user information
                MainActivity.updateUserInfo(activity);
            }
        } catch (Exception e) {
            // An unreadable reply is dropped; the screen keeps what it shows.
        }
    }

    @Override
    public void onResponse(String response) {
        handleUserInfoResponse(response);
    }
}
