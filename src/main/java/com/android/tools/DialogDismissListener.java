/*
 * Button handler that closes its dialog whichever button was pressed and leaves the activity as it
 * was.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.UserAuthEmailActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {

    final UserAuthEmailActivity activity;
    
    public DialogDismissListener(UserAuthEmailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
