/*
 * Keeps one static ProgressDialog: show dismisses any earlier dialog before making a new one, so
 * at most one is tracked at a time.
 */
package com.android.tools;

import android.app.ProgressDialog;
import android.content.Context;

/** The one "please wait" dialog shown while a request runs. */
public class LoadingDialog {

    private static ProgressDialog dialog;

    public static void show(Context context, int messageId) {
        show(context);
        // The message is set after show, on the dialog that was just created.
        dialog.setMessage(context.getString(messageId));
    }

    public static void show(Context context) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException detached) {
                // its window is gone with its activity
            }
        }
        // Cleared in every case, so calling dismiss again, or before any show, does nothing.
        dialog = null;
    }
}
