/*
 * Stores the rank picked from a list on the shared user info, then calls notifyUpdate with 10.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.UserInfoActivity;

public class RankChoiceDialogListener implements DialogInterface.OnClickListener {

    final UserInfoActivity activity;
    
    public RankChoiceDialogListener(UserInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // List indexes start at 0 and ranks at 1, so the third item (which is 2) stores rank 3.
        AppApplication.userInfo.setRank(which + 1);
        UserInfoActivity.notifyUpdate(activity, 10);
    }

}
