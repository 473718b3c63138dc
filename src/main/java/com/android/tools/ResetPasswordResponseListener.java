/*
 * Handles the server's answer to a password reset. The wait dialog closes first, then the JSON is
 * parsed into an ApiResponse<String>. A zero code logs the user out and returns to the login
 * screen; any other code shows the returned data string as the message.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.LoginActivity;
import com.mellevia.study.activity.ResetPasswordActivity;
import com.pingshifen.teacher.R;

public class ResetPasswordResponseListener implements Response.Listener<String> {

    final ResetPasswordActivity activity;

    public ResetPasswordResponseListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    public void handleResetResponse(String response) {
        LoadingDialog.dismiss();

        try {
            ApiResponse<String> reply = new Gson().fromJson(response, new ResetPasswordTypeToken(this).getType());
            if (reply.getCode() == 0) {
                // A zero serverFlag leaves the application-wide value unchanged.
                if (reply.getServerFlag() != 0) {
                    AppApplication.serverFlag = reply.getServerFlag();
                }

                // Both the in-memory token and its saved preference copy are blanked.
                AppApplication.userToken = "";
                AppUtil.saveString(ResetPasswordActivity.getContext(activity), "com.pingshifen.teacher.UserToken", "");
                activity.startActivity(new Intent(ResetPasswordActivity.getContext(activity), LoginActivity.class));
                ActivityStack.finishAllExcept(LoginActivity.class.getName());
            } else {
                ToastHelper.showToast(ResetPasswordActivity.getContext(activity), reply.getData());
            }
        } catch (Exception e) {
            // Malformed JSON lands here, and so does a null reply from empty input once getCode is
            // called on it; either way the user sees the generic failure text.
            ToastHelper.showToast(ResetPasswordActivity.getContext(activity), R.string.request_failed);
        }
    }

    @Override
    public void onResponse(String response) {
        handleResetResponse(response);
    }
}
