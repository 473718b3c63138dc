/*
 * Cancel button handler for the rank dialog. Using cancel() rather than dismiss() also fires any
 * cancel listener set on the dialog.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.UserInfoActivity;

public class RankCancelListener implements DialogInterface.OnClickListener {

    final UserInfoActivity activity;
    
    public RankCancelListener(UserInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
