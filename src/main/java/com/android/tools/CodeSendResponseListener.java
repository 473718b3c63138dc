/*
 * Closes the wait dialog, decodes the reply through a TypeToken subclass, and either records the
 * server's user id or shows the server's message. Any failure while reading the reply falls back
 * to a generic toast.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.UserAuthEmailCodeActivity;
import com.pingshifen.teacher.R;

/**
 * Handles the reply to sending a code. Success (code 0) only updates the user id. Any other code
 * toasts the returned data.
 */
public class CodeSendResponseListener implements Response.Listener<String> {
    
    final UserAuthEmailCodeActivity activity;
    
    public CodeSendResponseListener(UserAuthEmailCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Closed before parsing, so it goes away even when the reply cannot be read.
        LoadingDialog.dismiss();
        try {
            // Malformed JSON throws here. A null or empty reply leaves reply null and throws at
            // getCode. Both end in the generic failure toast.
            final ApiResponse<String> reply = new Gson().fromJson(response, new CodeSendResponseType(this).getType());
        
            if (reply.getCode() == 0) {
            
                // A zero user id keeps the one already stored.
                if (reply.getUserId() != 0) {
                    AppApplication.userId = reply.getUserId();
                }
            } else {
                ToastHelper.showToast(UserAuthEmailCodeActivity.getContext(activity), reply.getData());
            }
        } catch (Exception e) {
            ToastHelper.showToast(UserAuthEmailCodeActivity.getContext(activity), R.string.request_failed);
        }
        
    }
    
}
