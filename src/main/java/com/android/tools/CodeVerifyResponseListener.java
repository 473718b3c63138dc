/*
 * Reads the reply to the code check. On success it records any nonzero user id and opens the photo
 * step with the same user info. It then finishes the code screen, so back does not return to it.
 * Other codes show the server message, and unreadable replies show the generic failure text.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.UserAuthEmailCodeActivity;
import com.mellevia.study.activity.UserAuthPhotoActivity;
import com.pingshifen.teacher.R;

/**
 * Handles the code check. Only code 0 is success.
 */
public class CodeVerifyResponseListener implements Response.Listener<String> {
    
    final UserAuthEmailCodeActivity activity;
    
    public CodeVerifyResponseListener(UserAuthEmailCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        LoadingDialog.dismiss();
        try {
            // Gson returns null for a null or empty reply, and the getCode call that follows then
            // throws into the catch.
            final ApiResponse<String> reply = new Gson().fromJson(response, new CodeVerifyResponseType(this).getType());
        
            if (reply.getCode() == 0) {
            
                if (reply.getUserId() != 0) {
                    AppApplication.userId = reply.getUserId();
                }

                Intent intent = new Intent(UserAuthEmailCodeActivity.getContext(activity), UserAuthPhotoActivity.class);
                // The next screen receives the user info this screen holds, under the user_info
                // key.
                intent.putExtra("user_info", UserAuthEmailCodeActivity.getUserInfo(activity));
                activity.startActivity(intent);
                activity.finish();
            
            } else {
                ToastHelper.showToast(UserAuthEmailCodeActivity.getContext(activity), reply.getData());
            }
        } catch (Exception e) {
            ToastHelper.showToast(UserAuthEmailCodeActivity.getContext(activity), R.string.request_failed);
        }
        
    }
    
}
