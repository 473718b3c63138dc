/*
 * Scroll listener that loads the next page of messages once the last row of the list comes into
 * view.
 */
package com.android.tools;

import android.widget.AbsListView;

import com.mellevia.study.activity.MessageActivity;

public class MessageScrollListener implements AbsListView.OnScrollListener {
    final MessageActivity activity;
    public MessageScrollListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // All three conditions must hold: the last row is visible (for example first 20 plus 10
        // visible equals 30 total), no load is running, and the previous page set has-more.
        if (firstVisibleItem + visibleItemCount == totalItemCount && !MessageActivity.isLoading(activity) && MessageActivity.hasMore(activity)) {
            MessageActivity.loadMessages(activity);
        }
    }
}
