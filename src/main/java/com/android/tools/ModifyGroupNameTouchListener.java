/*
 * Touch handler that adds tap-to-clear to the group name field. Releasing over the right-hand icon
 * zone of a non-empty field erases its text and consumes the touch. Other touches return false so
 * the field behaves normally.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.ModifyGroupActivity;

public class ModifyGroupNameTouchListener implements View.OnTouchListener {
    final ModifyGroupActivity activity;
    public ModifyGroupNameTouchListener(ModifyGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
                // The icon zone starts at the field's width minus the icon width. For example,
                // width 500 and icon 60 means a release at x above 440 clears.
                if ((int) motionEvent.getX() > view.getWidth() - AppUtil.getClearIconWidth() && !TextUtils.isEmpty(ModifyGroupActivity.getNameEdit(activity).getText())) {
                    ModifyGroupActivity.getNameEdit(activity).setText("");
                    int inType = ModifyGroupActivity.getNameEdit(activity).getInputType();
                    // Input type is set to none while the event is passed on, and the saved type
                    // is restored straight after.
                    ModifyGroupActivity.getNameEdit(activity).setInputType(InputType.TYPE_NULL);
                    ModifyGroupActivity.getNameEdit(activity).onTouchEvent(motionEvent); // Pass the event on with input disabled
                    ModifyGroupActivity.getNameEdit(activity).setInputType(inType); // Restore input type
                    return true; // Consume touch event
                }
        }
        return false;
    }
}
