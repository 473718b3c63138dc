package com.android.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/** Toasts and confirm dialogs, under the names the listeners call them by. */
public class ToastHelper {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showShort(Context context, String text) {
        show(context, text);
    }

    public static void showMessage(Context context, String text) {
        show(context, text);
    }

    public static void showSuccess(Context context, String text) {
        show(context, text);
    }

    public static void showSuccessToast(Context context, String text) {
        show(context, text);
    }

    public static void showError(Context context, String text) {
        show(context, text);
    }

    public static void showToast(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void showLong(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(Context context, String text) {
        showLong(context, text);
    }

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

    public static AlertDialog showDialog(Context context, int title, String message, int positive, int negative,
                                         DialogInterface.OnClickListener onPositive,
                                         DialogInterface.OnClickListener onNegative) {
        return showConfirm(context, title, message, positive, negative, onPositive, onNegative);
    }

    public static AlertDialog showConfirmDialog(Context context, int title, String message, int positive, int negative,
                                                DialogInterface.OnClickListener onPositive,
                                                DialogInterface.OnClickListener onNegative) {
        return showConfirm(context, title, message, positive, negative, onPositive, onNegative);
    }
}
