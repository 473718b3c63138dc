/*
 * Countdown callback that shows the remaining time on the exercises screen's countdown view; the
 * finish event is ignored.
 */
package com.android.tools;

import com.mellevia.study.activity.ExercisesActivity;

public class CountDownTickListener implements CountdownCallback {

    final ExercisesActivity activity;

    public CountDownTickListener(ExercisesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 5999 ms shows as 5 seconds.
        ExercisesActivity.getCountdownView(activity).setSeconds((int) (millisUntilFinished / 1000L));
    }

    @Override
    public void onFinish(long totalSeconds) {

    }
}
