/*
 * Negative-button handler for the exit confirmation: a click closes the dialog whatever which is,
 * and the activity is only kept.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.GroupMoreActivity;

/**
 * Cancel handler of the exit confirmation. It only dismisses the dialog, so no request is sent.
 */
public class GroupMoreCancelListener implements DialogInterface.OnClickListener {
    final GroupMoreActivity activity;

    public GroupMoreCancelListener(GroupMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
