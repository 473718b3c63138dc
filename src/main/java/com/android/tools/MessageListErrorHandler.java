/*
 * Volley error callback for the message list load. It clears the adapter's rows and completes the
 * refresh so the indicator stops after a failed request.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.MessageActivity;

public class MessageListErrorHandler implements Response.ErrorListener {
    final MessageActivity activity;
    public MessageListErrorHandler(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        MessageActivity.getAdapter(activity).setData(null);
        MessageActivity.getRefreshLayout(activity).refreshComplete();
    }
}
