/*
 * Gives the login password field a clear button on its right edge. When the finger lifts within
 * the clear-icon width of the right side and the password is not empty, the field is emptied and
 * the event consumed. For instance, with a 480 pixel view and a 40 pixel icon, x from 441 on
 * clears.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.LoginActivity;

public class LoginPasswordClearTouchListener implements View.OnTouchListener {
    final LoginActivity activity;

    public LoginPasswordClearTouchListener(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
	    // Get gesture
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            	// On the right, and input password text is not empty
                if((int)event.getX() > v.getWidth() - AppUtil.getClearIconWidth() && !TextUtils.isEmpty(LoginActivity.getPasswordInput(activity).getText())){
                	// Clear input text
                    LoginActivity.getPasswordInput(activity).setText("");
                    
                    // The input type is stored, set to TYPE_NULL while the field handles the
                    // event, then restored, so a password field keeps its original type after the
                    // clear.
                    int inputType = LoginActivity.getPasswordInput(activity).getInputType();
					// Disable keyboard input
                    LoginActivity.getPasswordInput(activity).setInputType(InputType.TYPE_NULL);
					// Forward the touch event
                    LoginActivity.getPasswordInput(activity).onTouchEvent(event);
					// Restore original input mode
                    LoginActivity.getPasswordInput(activity).setInputType(inputType);
                    // Returning true stops the view from handling this finger-up again.
                    return true;
                }
        }
        
        // Any action other than ACTION_UP, or a lift away from the icon or on an empty field,
        // falls through so touch works normally.
        return false;
    }
}
