/*
 * Pull-to-refresh handler for the message list. Starting a refresh resets the page to 1 and
 * reloads, which makes the load listener replace the rows rather than append to them.
 */
package com.android.tools;

import in.srain.cube.views.ptr.PtrHandler;
import android.view.View;

import com.mellevia.study.activity.MessageActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MessageRefreshHandler implements PtrHandler {
    final MessageActivity activity;
    public MessageRefreshHandler(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        MessageActivity.setPage(activity, 1);
        MessageActivity.loadMessages(activity);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull is allowed when the adapter is empty, when there is no list view, or when the
        // list sits at the very top with the first row at position 0 and its top edge at 0.
        return MessageActivity.getAdapter(activity).getCount() == 0 || MessageActivity.getListView(activity) == null || (MessageActivity.getListView(activity).getFirstVisiblePosition() == 0 && MessageActivity.getListView(activity).getChildAt(0).getTop() == 0);
    }
}
