/*
 * Listens for the share-complete broadcast and, when the current task's reward has status 10, asks
 * the task detail activity to claim that reward by its id.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellevia.study.activity.TaskDetailActivity;

public class ShareCompleteReceiver extends BroadcastReceiver {
    final TaskDetailActivity activity;

    public ShareCompleteReceiver(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both the action and the status must match; any other broadcast reaching this receiver is
        // ignored.
        if (intent.getAction().equals("com.pingshifen.teacher.share_complete") && TaskDetailActivity.getDetail(activity).getReward().getStatus() == 10) {
            TaskDetailActivity.claimReward(activity, TaskDetailActivity.getDetail(activity).getReward().getId());
        }
    }
}
