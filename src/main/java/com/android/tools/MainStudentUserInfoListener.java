/*
 * Handles the user-info reply on the main student screen. Gson parses the JSON string into a
 * response wrapper. On code 0 the user data goes into the app-wide field, is saved as JSON in
 * local storage, and the activity is told to redraw it.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.MainStudentActivity;
import com.mellevia.study.data.model.UserInfoModel;

public class MainStudentUserInfoListener implements Response.Listener<String> {
    final MainStudentActivity activity;
    public MainStudentUserInfoListener(MainStudentActivity activity) {
        this.activity = activity;
    }

    public void handleUserInfo(String response) {
        try {
            // The type token subclass carries the full generic type, so Gson can build the wrapper
            // together with its user-info payload.
            ApiResponse<UserInfoModel> reply = new Gson().fromJson(response, new MainStudentUserInfoType(this).getType());
            // A nonzero code is dropped without any message to the user.
            if (reply.getCode() == 0) {
                // This must run first because the save on the next line serializes this static
                // field rather than the reply.
                AppApplication.userInfo = reply.getData();
                AppUtil.saveString(MainStudentActivity.getContext(activity), "com.pingshifen.teacher.UserInfo", new Gson().toJson(AppApplication.userInfo));
                MainStudentActivity.updateUserInfo(activity);
            }
        } catch (Exception e) {
            // An unreadable reply is dropped; the screen keeps what it shows.
        }
    }

    @Override
    public void onResponse(String response) {
        handleUserInfo(response);
    }
}
