/*
 * Creates plain alert dialog builders and progress dialogs for a context, adding no settings of
 * its own.
 */
package com.android.tools;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

public class DialogFactory {

    public static AlertDialog.Builder create(Context context) {
        return new AlertDialog.Builder(context);
    }

    public static ProgressDialog createProgressDialog(Context context) {
        return new ProgressDialog(context);
    }
}
