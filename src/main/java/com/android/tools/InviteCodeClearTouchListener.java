/*
 * Makes the right edge of the invite-code field act as a clear button. When a finger lifts within
 * the clear-icon width of the view's right edge and the field has text, the text is emptied and
 * the event is consumed. For example, with a 600 pixel wide view and a 40 pixel icon, an x above
 * 560 counts.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.InviteCodeActivity;

public class InviteCodeClearTouchListener implements View.OnTouchListener {
    final InviteCodeActivity activity;

    public InviteCodeClearTouchListener(InviteCodeActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
	    // Get gesture
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            	// On the right, and input code text is not empty
                if((int)event.getX() > v.getWidth() - AppUtil.getClearIconWidth() && !TextUtils.isEmpty(InviteCodeActivity.getCodeInput(activity).getText())){
                	// Clear input text
                    InviteCodeActivity.getCodeInput(activity).setText("");
                    
                    // The input type is saved and set to TYPE_NULL while the event is passed to
                    // the field, then put back. The field therefore still processes the tap, but
                    // with keyboard input switched off for that moment.
                    int inputType = InviteCodeActivity.getCodeInput(activity).getInputType();
					// Disable keyboard input
                    InviteCodeActivity.getCodeInput(activity).setInputType(InputType.TYPE_NULL);
					// Forward the touch event
                    InviteCodeActivity.getCodeInput(activity).onTouchEvent(event);
					// Restore original input mode
                    InviteCodeActivity.getCodeInput(activity).setInputType(inputType);
                    // Consuming the event stops the view from handling this finger-up a second
                    // time.
                    return true;
                }
        }
        
        // Other actions, a lift left of the icon area, or an empty field fall through here so the
        // touch is handled normally.
        return false;
    }
}
