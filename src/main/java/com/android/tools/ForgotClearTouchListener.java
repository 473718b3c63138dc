/*
 * Touch handler for the phone field on the forgot-password screen. When a finger lifts over the
 * clear icon at the field's right edge and the field holds text, it clears the field and consumes
 * the touch.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.ForgotActivity;

public class ForgotClearTouchListener implements View.OnTouchListener{
    final ForgotActivity activity;

    public ForgotClearTouchListener(ForgotActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        switch(event.getAction()){
            case MotionEvent.ACTION_UP:
                // Only ACTION_UP is checked, so a press that starts elsewhere and lifts over the
                // icon still clears the field.
                int eventX = (int) event.getX();
                // The hit zone is the rightmost getClearIconWidth pixels. With a width of 600 and
                // an icon width of 60, an x above 540 counts.
                if(eventX > view.getWidth() - AppUtil.getClearIconWidth() && !TextUtils.isEmpty(ForgotActivity.getPhoneEditText(activity).getText())){
                    ForgotActivity.getPhoneEditText(activity).setText("");
                    int inputType = ForgotActivity.getPhoneEditText(activity).getInputType();
                    // The lift event is passed to the field while its input type is TYPE_NULL, and
                    // the saved type is restored right after.
                    ForgotActivity.getPhoneEditText(activity).setInputType(InputType.TYPE_NULL);
                    ForgotActivity.getPhoneEditText(activity).onTouchEvent(event);
                    ForgotActivity.getPhoneEditText(activity).setInputType(inputType);
                    handled = true;
                }
                break;
        }
        // True is returned only when the field was cleared; every other touch is left to the view.
        return handled;
    }
}
