/*
 * Handles a pick from the option list on the user info screen. The dialog closes first. Item 0
 * then calls takePhoto and item 1 choosePhoto on the activity; other indexes do nothing more.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.UserInfoActivity;

public class UserInfoOptionDialogListener implements DialogInterface.OnClickListener {

    final UserInfoActivity activity;
    
    public UserInfoOptionDialogListener(UserInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

        switch (which) {
        case 0:
            activity.takePhoto();
            break;
        case 1:
            activity.choosePhoto();
            break;
        default:
            break;
        }
    }

}
