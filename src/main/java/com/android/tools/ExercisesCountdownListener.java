/*
 * Feeds a countdown's remaining time to the exercises screen's countdown view in whole seconds;
 * finishing does nothing.
 */
package com.android.tools;

import com.mellevia.study.activity.ExercisesActivity;

public class ExercisesCountdownListener implements CountdownCallback {
	final ExercisesActivity activity;
	
	public ExercisesCountdownListener(ExercisesActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTick(long millisUntilFinished) {
		// Truncates: 59999 ms shows 59.
		ExercisesActivity.getCountdownView(activity).setSeconds((int) (millisUntilFinished / 1000));
	}
	
	@Override
	public void onFinish(long millisUntilFinished) {
	}
}
