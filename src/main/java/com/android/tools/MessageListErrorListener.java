/*
 * Volley error callback bound to the message activity. Its handler ignores the error and changes
 * neither the list nor the refresh state.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.MessageActivity;

public class MessageListErrorListener implements Response.ErrorListener {
    final MessageActivity activity;
    public MessageListErrorListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
