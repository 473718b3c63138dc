/*
 * Time-picker callback that stores the confirmed time as the paper's submit deadline in seconds.
 * Cancelling changes nothing.
 */
package com.android.tools;

import com.mellevia.study.activity.ModifyDateActivity;

public class ModifyDateEndTimeCallback implements CountdownCallback {
    final ModifyDateActivity activity;
    public ModifyDateEndTimeCallback(ModifyDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(long millis) {
        // Milliseconds are divided by 1000 and truncated to int, so 90500 ms becomes 90.
        ModifyDateActivity.getPaper(activity).setSubmitDeadline((int)(millis / 1000));
    }

    @Override
    public void onCancel(long millis) {

    }
}
