/*
 * Runnable that tells the message screen's refresh layout to start refreshing, which leads the
 * refresh handler to reload the list.
 */
package com.android.tools;

import com.mellevia.study.activity.MessageActivity;

public class MessageDelayedRefreshRunnable implements Runnable {
    final MessageActivity activity;
    public MessageDelayedRefreshRunnable(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MessageActivity.getRefreshLayout(activity).autoRefresh(true);
    }
}
