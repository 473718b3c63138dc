/*
 * Countdown callback that puts the remaining whole seconds on the exercise screen's countdown view
 * at every tick and leaves the finish event empty.
 */
package com.android.tools;

import com.mellevia.study.activity.ExercisesVosActivity;

public class CountdownTickListener implements CountdownCallback{
    final ExercisesVosActivity activity;

    public CountdownTickListener(ExercisesVosActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTick(long millis) {
        // The division truncates, so 1500 ms left displays as 1 second and 999 ms as 0.
        ExercisesVosActivity.getCountdownView(activity).setSeconds((int) (millis / 1000));
    }

    @Override
    public void onFinish(long millis) {

    }
}
