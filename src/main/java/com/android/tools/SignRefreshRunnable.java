/*
 * Runnable that starts the sign screen's pull-to-refresh from code, so the header shows and the
 * frame's refresh handler runs.
 */
package com.android.tools;

import com.mellevia.study.activity.TSignActivity;

public class SignRefreshRunnable implements Runnable {
    final TSignActivity activity;

    public SignRefreshRunnable(TSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TSignActivity.getPtrFrame(activity).autoRefresh(true);
    }
}
