/*
 * Lets the paper screens receive countdown ticks and picked times through one interface whose
 * methods all do nothing by default. start wraps Android's CountDownTimer and forwards its calls
 * to the callback.
 */
package com.android.tools;

import android.os.CountDownTimer;

/**
 * Time callbacks of the paper screens: a countdown's onTick/onFinish, and the picked time of
 * TimePickerHelper as onConfirm/onCancel (ms). Each implementer takes the pair it needs.
 */
public interface CountdownCallback {

    default void onTick(long millis) {
    }

    default void onFinish(long millis) {
    }

    default void onConfirm(long millis) {
    }

    default void onCancel(long millis) {
    }

    /** Counts down the given ms, once a second, to the callback's onTick and onFinish. */
    static CountDownTimer start(long millis, final CountdownCallback callback) {
        // A negative time is clamped to zero, so the timer finishes at once. Ticks come about
        // every second and carry the remaining milliseconds.
        return new CountDownTimer(Math.max(millis, 0), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                callback.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Always reports 0 remaining.
                callback.onFinish(0);
            }
        }.start();
    }
}
