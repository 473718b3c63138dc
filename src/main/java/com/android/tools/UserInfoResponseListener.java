package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.MainActivity;
import com.mellevia.study.data.model.UserInfoModel;
import com.pingshifen.teacher.R;

@SuppressWarnings("rawtypes")
public class UserInfoResponseListener implements Response.Listener{

    final MainActivity activity;

    public UserInfoResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    // Handle response data
    public void handleUserInfoResponse(String response){
        try {
            // Parse response string
            ApiResponse<UserInfoModel> apiresponse = new JsonParser().fromJson(response,
                    (new UserInfoResponseType(this)).getType());
            // A reply that cannot be parsed is told as a failed request. Other codes leave the
            // stored user info unchanged.
            if(apiresponse.getCode() == 0){
                // Assigned before saving, because the saved JSON is built from this field.
                AppApplication.userInfo = apiresponse.getData();
                // Save user information
                AppUtil.saveString(MainActivity.getContext(activity), "com.pingshifen.teacher.UserInfo", new JsonParser().toJson(AppApplication.userInfo));
                // Update user information
                MainActivity.updateUserInfo(activity);
            }
        } catch (Exception e) {
            ToastHelper.showToast(MainActivity.getContext(activity), R.string.request_failed);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleUserInfoResponse((String)response);
    }
}
