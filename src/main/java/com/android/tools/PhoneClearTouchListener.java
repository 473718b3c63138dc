/*
 * Turns a finger lift over the right edge of the input view into clearing its text. The edge is
 * where PhoneClearIconWatcher draws the icon.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.MoneyTakePhoneActivity;

public class PhoneClearTouchListener implements View.OnTouchListener {
    final MoneyTakePhoneActivity activity;

    public PhoneClearTouchListener(MoneyTakePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean consumed = false;
        // Only ACTION_UP is examined. Other actions return false, so the view handles them
        // normally.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                int x = (int) event.getX();
                // The hit area is the rightmost AppUtil.getClearIconWidth() pixels; for example, a
                // view 600 wide with a 48-pixel icon matches x values above 552.
                if (x > v.getWidth() - AppUtil.getClearIconWidth()) {
                    // On an already empty field the touch is not consumed and falls through to the
                    // view.
                    if (!TextUtils.isEmpty(MoneyTakePhoneActivity.getInputView(activity).getText())) {
                        MoneyTakePhoneActivity.getInputView(activity).setText("");
                        int originalType = MoneyTakePhoneActivity.getInputView(activity).getInputType();

                        //暂时清空inputType，把触摸事件交给输入框后再恢复原来的inputType
                        MoneyTakePhoneActivity.getInputView(activity).setInputType(InputType.TYPE_NULL);
                        MoneyTakePhoneActivity.getInputView(activity).onTouchEvent(event);
                        MoneyTakePhoneActivity.getInputView(activity).setInputType(originalType);
                        // Returning true stops the view from handling this lift a second time.
                        consumed = true;
                    }
                }
                break;
        }

        return consumed;
    }
}
