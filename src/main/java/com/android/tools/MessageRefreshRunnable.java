/*
 * Runnable that starts the message screen's refresh layout refreshing, which passes control to the
 * refresh handler to reset and reload page 1.
 */
package com.android.tools;

import com.mellevia.study.activity.MessageActivity;

public class MessageRefreshRunnable implements Runnable {
    final MessageActivity activity;
    public MessageRefreshRunnable(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MessageActivity.getRefreshLayout(activity).autoRefresh(true);
    }
}
