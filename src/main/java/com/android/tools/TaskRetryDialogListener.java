/*
 * Dialog button callback on the task screen that closes the dialog and then asks the activity to
 * retry the task.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.TaskActivity;

public class TaskRetryDialogListener implements DialogInterface.OnClickListener {
    final TaskActivity activity;

    public TaskRetryDialogListener(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TaskActivity.retryTask(activity);
    }
}
