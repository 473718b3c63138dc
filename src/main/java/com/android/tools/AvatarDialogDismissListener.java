/*
 * Closes the avatar preview dialog on any touch of its image; UserInfoAvatarClickListener creates
 * one for each dialog it shows.
 */
package com.android.tools;

import android.app.ProgressDialog;
import android.view.MotionEvent;
import android.view.View;

class AvatarDialogDismissListener implements View.OnTouchListener {

    final UserInfoAvatarClickListener clickListener;
    final ProgressDialog dialog;

    AvatarDialogDismissListener(UserInfoAvatarClickListener clickListener, ProgressDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dialog.dismiss();
        // False leaves the event unconsumed, so the image still gets it.
        return false;
    }
}
