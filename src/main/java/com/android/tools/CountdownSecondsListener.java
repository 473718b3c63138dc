/*
 * Countdown callback that writes the time left to the exercise screen's countdown view as whole
 * seconds on each tick and does nothing when the countdown finishes.
 */
package com.android.tools;

import com.mellevia.study.activity.ExercisesVosActivity;

public class CountdownSecondsListener implements CountdownCallback{
    final ExercisesVosActivity activity;

    public CountdownSecondsListener(ExercisesVosActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTick(long millis) {
        // Integer division truncates, so 2999 ms left shows as 2 and anything under 1000 ms shows
        // 0.
        ExercisesVosActivity.getCountdownView(activity).setSeconds((int)(millis / 1000));
    }

    @Override
    public void onFinish(long millis) {
    }
}
