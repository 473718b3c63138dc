/*
 * Closes the avatar dialog on the first touch of the image it is attached to.
 */
package com.android.tools;

import android.app.ProgressDialog;
import android.view.MotionEvent;
import android.view.View;

class AvatarTouchDismissListener implements View.OnTouchListener {
    
    final AvatarClickListener clickListener;
    final ProgressDialog dialog;
    
    AvatarTouchDismissListener(AvatarClickListener clickListener, ProgressDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dialog.dismiss();
        // Returning false leaves the event unconsumed, so the view still receives it.
        return false;
    }
    
}
