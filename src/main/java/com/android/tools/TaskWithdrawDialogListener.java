/*
 * Handles a choice in the task screen's withdraw list. Item 0 opens MoneyTakeAlipayActivity and
 * item 1 opens MoneyTakePhoneActivity, and both get the activity's current amount info under
 * amount_info.
 */
package com.android.tools;

import android.content.DialogInterface;
import android.content.Intent;

import com.mellevia.study.activity.MoneyTakeAlipayActivity;
import com.mellevia.study.activity.MoneyTakePhoneActivity;
import com.mellevia.study.activity.TaskActivity;

public class TaskWithdrawDialogListener implements DialogInterface.OnClickListener {
    final TaskActivity activity;

    public TaskWithdrawDialogListener(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog closes before the switch, so any other index, such as a button's negative
        // value, only dismisses it.
        dialog.dismiss();
        switch (which) {
            case 0: {
                Intent intent = new Intent(TaskActivity.getContext(activity), MoneyTakeAlipayActivity.class);
                intent.putExtra("amount_info", TaskActivity.getAmountInfo(activity));
                activity.startActivity(intent);
            }
            break;
            case 1: {
                Intent intent = new Intent(TaskActivity.getContext(activity), MoneyTakePhoneActivity.class);
                intent.putExtra("amount_info", TaskActivity.getAmountInfo(activity));
                activity.startActivity(intent);
            }
            break;
        }
    }
}
