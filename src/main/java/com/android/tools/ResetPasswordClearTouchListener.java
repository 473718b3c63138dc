/*
 * Gives the reset-password activity's second field a tappable clear icon. Only a finger lift is
 * examined, so down and move events pass through untouched. A lift inside the right-edge icon
 * strip on a non-empty field empties it and consumes the event.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.ResetPasswordActivity;

public class ResetPasswordClearTouchListener implements View.OnTouchListener {

    final ResetPasswordActivity activity;

    public ResetPasswordClearTouchListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // getX is relative to v, so the test picks out the right-hand strip; e.g. width
                // 600 and icon width 48 match x from 553 to 599.
                int x = (int) event.getX();
                // A tap on the clear icon area at the right edge empties the field
                if (x > v.getWidth() - AppUtil.getClearIconWidth()) {
                    // An empty field falls through, leaving handled false and the touch
                    // unconsumed.
                    if (!TextUtils.isEmpty(ResetPasswordActivity.getSecondField(activity).getText())) {
                        ResetPasswordActivity.getSecondField(activity).setText("");
                        // Forward the touch without popping up the soft keyboard
                        int inputType = ResetPasswordActivity.getSecondField(activity).getInputType();
                        ResetPasswordActivity.getSecondField(activity).setInputType(InputType.TYPE_NULL);
                        ResetPasswordActivity.getSecondField(activity).onTouchEvent(event);
                        // Restoring the saved type keeps the field typable with its original
                        // keyboard.
                        ResetPasswordActivity.getSecondField(activity).setInputType(inputType);

                        handled = true;
                    }
                }
                break;
        }
        return handled;
    }
}
