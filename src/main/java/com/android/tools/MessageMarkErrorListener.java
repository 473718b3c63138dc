package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.MessageActivity;

public class MessageMarkErrorListener implements Response.ErrorListener {
    final MessageActivity activity;
    public MessageMarkErrorListener(MessageActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed mark-read request leaves the item unread, and nothing is shown.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
