/*
 * Starts a refresh on MainActivity's pull-to-refresh frame from code rather than from a user's
 * pull.
 */
package com.android.tools;

import com.mellevia.study.activity.MainActivity;

public class MainRefreshRunnable implements Runnable {
    final MainActivity activity;

    public MainRefreshRunnable(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // 自动下拉刷新
		MainActivity.getPtrFrame(activity).autoRefresh(true);
    }

}
