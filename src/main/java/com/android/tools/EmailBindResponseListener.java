package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.UserAuthEmailActivity;
import com.mellevia.study.activity.UserAuthEmailCodeActivity;

/**
 * Handles the bind reply. Any non-negative code counts as success.
 */
class EmailBindResponseListener implements Response.Listener<String> {
    
    final EmailBindConfirmListener parent;
    
    EmailBindResponseListener(EmailBindConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(String response) {
        LoadingDialog.dismiss();
        final ApiResponse<String> reply = new JsonParser().fromJson(response, new EmailBindResponseType(this).getType());
        
        // This is >= 0, while the verify, submit and update replies need exactly 0.
        if (reply.getCode() >= 0) {
            
            // A userId of 0 keeps the stored id.
            if (reply.getUserId() != 0) {
                AppApplication.userId = reply.getUserId();
            }
            
            Intent intent = new Intent(UserAuthEmailActivity.getContext(parent.activity), UserAuthEmailCodeActivity.class);
            intent.putExtra("user_info", UserAuthEmailActivity.getUserInfo(parent.activity));
            parent.activity.startActivity(intent);
            // Finished after starting the code screen, so back does not return here.
            parent.activity.finish();
        } else {
            // On failure the data field itself is the message shown.
            ToastHelper.showToast(UserAuthEmailActivity.getContext(parent.activity), reply.getData());
        }
        
    }
    
}
