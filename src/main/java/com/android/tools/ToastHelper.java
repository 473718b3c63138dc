/*
 * Wraps short and long toasts and two-button alert dialogs. The resource-id overloads resolve
 * their strings through the context and then delegate to the string versions.
 */
package com.android.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/** Toasts and confirm dialogs. */
public class ToastHelper {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void showLongToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /**
     * positive and negative are string resource ids for the button labels. The dialog is already
     * shown when returned, so callers can keep it and dismiss it later. A null listener still
     * gives a button that closes the dialog.
     */
    public static AlertDialog showConfirm(Context context, String title, String message, int positive, int negative,
                                          DialogInterface.OnClickListener onPositive,
                                          DialogInterface.OnClickListener onNegative) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positive, onPositive).setNegativeButton(negative, onNegative).show();
    }

    public static AlertDialog showConfirm(Context context, int title, String message, int positive, int negative,
                                          DialogInterface.OnClickListener onPositive,
                                          DialogInterface.OnClickListener onNegative) {
        return showConfirm(context, context.getString(title), message, positive, negative, onPositive, onNegative);
    }
}
