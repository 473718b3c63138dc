/*
 * Handles the server's reply to marking one message read. The wait dialog closes first, and the
 * reply is parsed into a wrapper with a string payload. On code 0 the held model is flagged read
 * and the list is redrawn. Otherwise the user sees the server's text, or the generic failure text
 * if parsing fails.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.activity.MessageActivity;
import com.mellevia.study.data.model.MessageModel;
import com.pingshifen.teacher.R;

public class MessageMarkReadListener implements Response.Listener<String> {
    final MessageActivity activity;
    /**
     * The tapped row's model. Its status is changed in place, so the adapter shows the new state
     * without a reload.
     */
    final MessageModel model;
    public MessageMarkReadListener(MessageActivity activity, MessageModel model) {
        this.activity = activity;
        this.model = model;
    }

    public void handleMarkReadResponse(String response) {
        // The dialog is dismissed before parsing so it closes on every outcome, including an
        // exception.
        LoadingDialog.dismiss();
        try {
            ApiResponse<String> reply = new Gson().fromJson(response, new MessageMarkReadType(this).getType());
            if (reply.getCode() == 0) {
                model.setReadStatus(1);
                MessageActivity.getAdapter(activity).notifyDataSetChanged();
            } else {
                // On a nonzero code the string payload is shown as the error message.
                ToastHelper.showToast(MessageActivity.getContext(activity), reply.getData());
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            ToastHelper.showToast(MessageActivity.getContext(activity), R.string.request_failed);
        }
    }

    @Override
    public void onResponse(String response) {
        handleMarkReadResponse(response);
    }
}
