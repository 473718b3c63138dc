package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.MessageActivity;
import com.pingshifen.teacher.R;

public class MessageMarkErrorListener implements Response.ErrorListener {
    final MessageActivity activity;
    public MessageMarkErrorListener(MessageActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed mark-read request leaves the item unread, closes the wait dialog and tells the user so.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LoadingDialog.dismiss();
        ToastHelper.showToast(MessageActivity.getContext(activity), R.string.request_failed);
    }
}
