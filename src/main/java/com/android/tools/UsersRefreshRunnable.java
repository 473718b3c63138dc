/*
 * Runnable that starts the member screen's pull-to-refresh from code, running the frame's refresh
 * handler as a pull would.
 */
package com.android.tools;

import com.mellevia.study.activity.TUsersActivity;

public class UsersRefreshRunnable implements Runnable {

    final TUsersActivity activity;

    public UsersRefreshRunnable(TUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TUsersActivity.getPtrFrame(activity).autoRefresh(true);
    }
}
