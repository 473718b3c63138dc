/*
 * Handles one page of messages from the server. Gson parses the reply into a wrapper holding a
 * message list. Page 1 replaces the adapter's rows and clears the first-load flag, while later
 * pages append to them. A page of 30 or more rows marks that more may follow, which the scroll
 * listener checks before it asks for the next page. The shared count is updated, and the refresh
 * layout is completed after each reply.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.MessageActivity;
import com.mellevia.study.data.model.MessageModel;

import java.util.List;

public class MessageListLoadListener implements Response.Listener<String> {
    final MessageActivity activity;
    public MessageListLoadListener(MessageActivity activity) {
        this.activity = activity;
    }

    public void handleMessageList(String response) {
        try {
            ApiResponse<List<MessageModel>> reply = new Gson().fromJson(response, new MessageListType(this).getType());
            if (reply.getCode() == 0) {
                // A count of 0 keeps the previous shared count instead of overwriting it.
                if (reply.getCount() != 0) {
                    AppApplication.count = reply.getCount();
                }
                if (MessageActivity.getPage(activity) == 1) {
                    MessageActivity.getAdapter(activity).setData(reply.getData());
                    MessageActivity.setFirstLoad(activity, false);
                } else {
                    MessageActivity.getAdapter(activity).addData(reply.getData());
                }
                MessageActivity.onListUpdated(activity);
                // Examples: 30 rows sets has-more, while 29 rows or a null list clears it. This
                // stops the scroll listener once a short page arrives.
                if (reply.getData() != null && reply.getData().size() >= 30) {
                    MessageActivity.setHasMore(activity, true);
                } else {
                    MessageActivity.setHasMore(activity, false);
                }
            }
        }
        catch (Exception ex) {
            // A parse failure empties the list so no stale rows remain.
            MessageActivity.getAdapter(activity).setData(null);
            MessageActivity.getRefreshLayout(activity).refreshComplete();
        }
        // This runs after success, after a nonzero code and after a caught failure, so the
        // indicator stops in each of those cases.
        MessageActivity.getRefreshLayout(activity).refreshComplete();
    }

    @Override
    public void onResponse(String response) {
        handleMessageList(response);
    }
}
