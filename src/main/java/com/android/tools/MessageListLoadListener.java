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
            ApiResponse<List<MessageModel>> res = new Gson().fromJson(response, new MessageListType(this).getType());
            if (res.getCode() == 0) {
                // A zero count leaves the global count unchanged.
                if (res.getCount() != 0) {
                    AppApplication.count = res.getCount();
                }
                // Page 1 replaces the adapter contents; later pages append to them.
                if (MessageActivity.getPage(activity) == 1) {
                    MessageActivity.getAdapter(activity).setData(res.getData());
                    MessageActivity.setFirstLoad(activity, false);
                } else {
                    MessageActivity.getAdapter(activity).addData(res.getData());
                }
                MessageActivity.onListUpdated(activity);
                // A full page of 30 or more items means another page may exist. For example, 30
                // items allow scroll loading, while 12 items or null data stop it.
                if (res.getData() != null && res.getData().size() >= 30) {
                    MessageActivity.setHasMore(activity, true);
                } else {
                    MessageActivity.setHasMore(activity, false);
                }
            }
        }
        catch (Exception ex) {
            // On a parse failure the list is cleared.
            MessageActivity.getAdapter(activity).setData(null);
            MessageActivity.getRefreshLayout(activity).refreshComplete();
        }
        // Runs on every path, including nonzero codes, so the refresh indicator always stops.
        MessageActivity.getRefreshLayout(activity).refreshComplete();
    }

    @Override
    public void onResponse(String s) {
        handleMessageList(s);
    }
}
