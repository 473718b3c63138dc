/*
 * Handles a pick from the photo source list on the auth photo screen. The dialog closes first.
 * Item 0 then calls takePhoto and item 1 choosePhoto on the activity, and any other index only
 * closes the dialog.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.UserAuthPhotoActivity;

public class PhotoDialogClickListener implements DialogInterface.OnClickListener {

    final UserAuthPhotoActivity activity;
    
    public PhotoDialogClickListener(UserAuthPhotoActivity activity) {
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
