/*
 * Closes the dialog whose button was pressed, and does nothing else. onClick does not use the held
 * activity, and it never starts a withdraw request.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.MoneyTakeAlipayActivity;

public class AlipayCancelClickListener implements DialogInterface.OnClickListener {
    final MoneyTakeAlipayActivity activity;

    public AlipayCancelClickListener(MoneyTakeAlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
