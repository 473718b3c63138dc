/*
 * Touch handler that gives the intro edit field a tap-to-clear icon. When a finger lifts over the
 * right-hand icon zone of a non-empty field, the text is erased and the touch is consumed. Any
 * other touch returns false and is handled as usual.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.ModifyGroupActivity;

public class ModifyGroupFourthFieldTouchListener implements View.OnTouchListener {
    final ModifyGroupActivity activity;
    public ModifyGroupFourthFieldTouchListener(ModifyGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
                // The hit zone is the field's width minus the icon width. For example, with width
                // 400 and icon 48, a release at x above 352 clears the field.
                if ((int) motionEvent.getX() > view.getWidth() - AppUtil.getClearIconWidth() && !TextUtils.isEmpty(ModifyGroupActivity.getIntroEdit(activity).getText())) {
                    ModifyGroupActivity.getIntroEdit(activity).setText("");
                    int inType = ModifyGroupActivity.getIntroEdit(activity).getInputType();
                    // The field handles the tap while its input type is none, and the saved type
                    // is put back right after.
                    ModifyGroupActivity.getIntroEdit(activity).setInputType(InputType.TYPE_NULL);
                    ModifyGroupActivity.getIntroEdit(activity).onTouchEvent(motionEvent); // Pass the event on with input disabled
                    ModifyGroupActivity.getIntroEdit(activity).setInputType(inType); // Restore input type
                    return true; // Consume touch event
                }
        }
        return false;
    }
}
