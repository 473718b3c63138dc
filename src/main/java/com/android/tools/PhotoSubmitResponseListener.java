/*
 * Handles the reply to the auth photo submission. On code 0 it records a nonzero user id, shows a
 * long confirmation toast and finishes the screen. Other codes toast the server data and leave the
 * screen open. Unreadable replies, including null ones, show the generic failure text.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.UserAuthPhotoActivity;
import com.pingshifen.teacher.R;

public class PhotoSubmitResponseListener implements Response.Listener<String> {
    
    final UserAuthPhotoActivity activity;
    
    public PhotoSubmitResponseListener(UserAuthPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        LoadingDialog.dismiss();
        try {
            final ApiResponse<String> reply = new Gson().fromJson(response, new PhotoSubmitResponseType(this).getType());
        
            if (reply.getCode() == 0) {
            
                if (reply.getUserId() != 0) {
                    AppApplication.userId = reply.getUserId();
                }
            
                // Shown before finish(); the toast stays visible after the screen closes.
                ToastHelper.showLongToast(UserAuthPhotoActivity.getContext(activity), "认证申请提交成功,我们会在1个工作日内完成认证审核,请耐心等待,谢谢合作!");
                activity.finish();
            } else {
                ToastHelper.showToast(UserAuthPhotoActivity.getContext(activity), reply.getData());
            }
        } catch (Exception e) {
            ToastHelper.showToast(UserAuthPhotoActivity.getContext(activity), R.string.request_failed);
        }
        
    }
    
}
