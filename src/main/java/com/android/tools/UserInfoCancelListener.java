/*
 * Closes the dialog with cancel(). Unlike dismiss(), this also triggers the dialog's cancel
 * listener if one is set.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.UserInfoActivity;

public class UserInfoCancelListener implements DialogInterface.OnClickListener {

    final UserInfoActivity activity;
    
    public UserInfoCancelListener(UserInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
    	
        dialog.cancel();
    }
}
