/*
 * Handles the reply to a message-screen request that, on code 0, makes the activity refresh its
 * list. The wait dialog closes first, and the reply is parsed into a wrapper with a string
 * payload. On a nonzero code the payload is shown to the user as the message.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.activity.MessageActivity;
import com.pingshifen.teacher.R;

public class MessageReloadListener implements Response.Listener<String> {
    final MessageActivity activity;
    public MessageReloadListener(MessageActivity activity) {
        this.activity = activity;
    }

    public void handleReloadResponse(String response) {
        LoadingDialog.dismiss();
        try {
            ApiResponse<String> reply = new Gson().fromJson(response, new MessageReloadType(this).getType());
            if (reply.getCode() == 0) {
                activity.refresh();
            } else {
                ToastHelper.showToast(MessageActivity.getContext(activity), reply.getData());
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // A parse error or any other exception falls back to the generic request-failed text.
            ToastHelper.showToast(MessageActivity.getContext(activity), R.string.request_failed);
        }
    }

    @Override
    public void onResponse(String response) {
        handleReloadResponse(response);
    }
}
