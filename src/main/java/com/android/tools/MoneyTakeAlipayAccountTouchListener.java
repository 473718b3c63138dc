/*
 * Touch handler that adds tap-to-clear to the withdrawal account field. When a finger lifts in the
 * right-hand icon zone and the field has text, the text is erased and the touch is consumed. Any
 * other touch returns false so focus and cursor handling carry on normally.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.MoneyTakeAlipayActivity;

public class MoneyTakeAlipayAccountTouchListener implements View.OnTouchListener {
    final MoneyTakeAlipayActivity activity;
    public MoneyTakeAlipayAccountTouchListener(MoneyTakeAlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
                // The zone is the field's width minus the icon width. For example, width 360 and
                // icon 44 means a release at x above 316 clears the account.
                if ((int) motionEvent.getX() > view.getWidth() - AppUtil.getClearIconWidth() && !TextUtils.isEmpty(MoneyTakeAlipayActivity.getAccountEdit(activity).getText())) {
                    MoneyTakeAlipayActivity.getAccountEdit(activity).setText("");
                    int inType = MoneyTakeAlipayActivity.getAccountEdit(activity).getInputType();
                    // Input type is none while the event is forwarded to the field, and the saved
                    // type is restored right after.
                    MoneyTakeAlipayActivity.getAccountEdit(activity).setInputType(InputType.TYPE_NULL);
                    MoneyTakeAlipayActivity.getAccountEdit(activity).onTouchEvent(motionEvent); // Pass the event on with input disabled
                    MoneyTakeAlipayActivity.getAccountEdit(activity).setInputType(inType); // Restore input type
                    return true; // Consume touch event
                }
        }
        return false;
    }
}
