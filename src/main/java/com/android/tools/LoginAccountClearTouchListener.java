/*
 * Gives the login account field a clear button on its right edge. On finger up within the
 * clear-icon width of the view's right side, a non-empty account field is emptied and the event
 * consumed. For example, a 500 pixel wide view with a 48 pixel icon clears on any x above 452.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.LoginActivity;

public class LoginAccountClearTouchListener implements View.OnTouchListener {
    final LoginActivity activity;

    public LoginAccountClearTouchListener(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
	    // Get gesture
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            	// On the right, and input account text is not empty
                if((int)event.getX() > v.getWidth() - AppUtil.getClearIconWidth() && !TextUtils.isEmpty(LoginActivity.getAccountInput(activity).getText())){
                	// Clear input account text
                    LoginActivity.getAccountInput(activity).setText("");
                    
                    // The current input type is kept, replaced by TYPE_NULL while the field
                    // receives the event, then restored, so the field sees the tap with keyboard
                    // input off for that moment.
                    int inputType = LoginActivity.getAccountInput(activity).getInputType();
					// Disable keyboard input
                    LoginActivity.getAccountInput(activity).setInputType(InputType.TYPE_NULL);
					// Forward the touch event
                    LoginActivity.getAccountInput(activity).onTouchEvent(event);
					// Restore original input mode
                    LoginActivity.getAccountInput(activity).setInputType(inputType);
                    // True consumes the event, so the view does not process the same finger-up
                    // again.
                    return true;
                }
        }
        
        // Finger down, moves, lifts outside the icon area and empty fields all return false,
        // leaving normal handling in place.
        return false;
    }
}
