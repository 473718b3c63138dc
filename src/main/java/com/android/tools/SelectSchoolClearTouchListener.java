/*
 * Gives the school search field a tappable clear icon. Only a finger lift is examined, so down and
 * move events pass through. A lift inside the right-edge icon strip on a non-empty field empties
 * it and consumes the event.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.SelectSchoolActivity;

public class SelectSchoolClearTouchListener implements View.OnTouchListener {

    final SelectSchoolActivity activity;

    public SelectSchoolClearTouchListener(SelectSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // getX is relative to v, so the test picks out the right-hand strip; e.g. width
                // 400 and icon width 40 match x from 361 to 399.
                int x = (int) event.getX();
                // A tap on the clear icon area at the right edge empties the field
                if (x > v.getWidth() - AppUtil.getClearIconWidth()) {
                    if (!TextUtils.isEmpty(SelectSchoolActivity.getSearchEdit(activity).getText())) {
                        // When SelectSchoolTextWatcher is attached, this also hides the icon and
                        // runs a null search.
                        SelectSchoolActivity.getSearchEdit(activity).setText("");

                        // Forward the touch without popping up the soft keyboard
                        int inputType = SelectSchoolActivity.getSearchEdit(activity).getInputType();
                        SelectSchoolActivity.getSearchEdit(activity).setInputType(InputType.TYPE_NULL);
                        SelectSchoolActivity.getSearchEdit(activity).onTouchEvent(event);
                        // The saved type is restored so typing works again.
                        SelectSchoolActivity.getSearchEdit(activity).setInputType(inputType);

                        handled = true;
                    }
                }
                break;
        }

        return handled;
    }
}
