/*
 * Reads the bind reply after closing the loading dialog. On success it records a nonzero user id,
 * opens the email code screen with the same user info in the user_info extra, and finishes the
 * email screen. Failures while reading, including a null reply that leaves reply null, end in the
 * generic failure toast.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.UserAuthEmailActivity;
import com.mellevia.study.activity.UserAuthEmailCodeActivity;
import com.pingshifen.teacher.R;

/**
 * Handles the bind reply. Only code 0 counts as success.
 */
class EmailBindResponseListener implements Response.Listener<String> {
    
    final EmailBindConfirmListener confirmListener;
    
    EmailBindResponseListener(EmailBindConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onResponse(String response) {
        LoadingDialog.dismiss();
        try {
            final ApiResponse<String> reply = new Gson().fromJson(response, new EmailBindResponseType(this).getType());
        
            if (reply.getCode() == 0) {
            
                // Zero means the reply carries no new id, so the stored one stays.
                if (reply.getUserId() != 0) {
                    AppApplication.userId = reply.getUserId();
                }
            
                Intent intent = new Intent(UserAuthEmailActivity.getContext(confirmListener.activity), UserAuthEmailCodeActivity.class);
                intent.putExtra("user_info", UserAuthEmailActivity.getUserInfo(confirmListener.activity));
                confirmListener.activity.startActivity(intent);
                // Finished only after the next screen starts, so back from the code screen skips
                // this one.
                confirmListener.activity.finish();
            } else {
                // On any other code the data field itself is the message shown.
                ToastHelper.showToast(UserAuthEmailActivity.getContext(confirmListener.activity), reply.getData());
            }
        } catch (Exception e) {
            ToastHelper.showToast(UserAuthEmailActivity.getContext(confirmListener.activity), R.string.request_failed);
        }
        
    }
    
}
