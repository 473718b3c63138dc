/*
 * Parses the user info reply on the task screen. On code 0 it makes the reply the app-wide user
 * info, saves it as JSON under a fixed key and redraws the user info view.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.TaskActivity;
import com.mellevia.study.data.model.UserInfoModel;

public class UserInfoResponseListener2 implements Response.Listener<String> {

    final TaskActivity activity;

    public UserInfoResponseListener2(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleUserInfo(response);
    }

    public void handleUserInfo(String response) {
        try {
            ApiResponse<UserInfoModel> body = new Gson().fromJson(response, new UserInfoResponseType2(this).getType());
            if (body.getCode() == 0) {
                AppApplication.userInfo = body.getData();
                // The saved copy is serialized from the shared field just set, so it matches what
                // the screen now shows; a code-0 reply without data saves the JSON text null.
                AppUtil.saveString(TaskActivity.getContext(activity), "com.pingshifen.teacher.UserInfo", new Gson().toJson(AppApplication.userInfo));
                TaskActivity.refreshUserInfoView(activity);
            }
        } catch (Exception e) {
            // An unreadable reply is dropped; the screen keeps what it shows.
        }
    }
}
