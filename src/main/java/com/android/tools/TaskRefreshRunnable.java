/*
 * Runnable that starts the task screen's pull-to-refresh from code, which runs the frame's refresh
 * handler as a pull would.
 */
package com.android.tools;

import com.mellevia.study.activity.TaskActivity;

public class TaskRefreshRunnable implements Runnable {
    final TaskActivity activity;

    public TaskRefreshRunnable(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TaskActivity.getPtrFrame(activity).autoRefresh(true);
    }
}
