/*
 * Closes the avatar preview dialog when the shown image is touched; UserAvatarLongClickListener
 * attaches it after building that dialog.
 */
package com.android.tools;

import android.app.ProgressDialog;
import android.view.MotionEvent;
import android.view.View;

class AvatarDismissTouchListener implements View.OnTouchListener {
    final ProgressDialog dialog;
    final UserAvatarLongClickListener owner;

    AvatarDismissTouchListener(UserAvatarLongClickListener owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dialog.dismiss();
        // Returning false leaves the touch unconsumed, so other handlers on the view still receive
        // it.
        return false;
    }
}
