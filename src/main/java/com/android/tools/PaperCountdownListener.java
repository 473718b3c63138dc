/*
 * A countdown calls onTick with the remaining milliseconds, and onTick writes them as whole
 * seconds to the activity's countdown view.
 */
package com.android.tools;

import com.mellevia.study.activity.PaperCreateCopyActivity;

/**
 * Shows the remaining time via setSeconds. onFinish takes no action.
 */
public class PaperCountdownListener implements CountdownCallback {
    final PaperCreateCopyActivity activity;

    public PaperCountdownListener(PaperCreateCopyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long millis) {
        // Integer division truncates, so 2999 ms shows as 2 and 999 ms shows as 0.
        PaperCreateCopyActivity.getCountdownView(activity).setSeconds((int) (millis / 1000));
    }

    @Override
    public void onFinish(long millis) {

    }
}
