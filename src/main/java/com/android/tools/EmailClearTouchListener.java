/*
 * Clears the email field when a touch is released over its trailing clear icon. Touches elsewhere,
 * other actions and an empty field return false and reach the field unchanged.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.UserAuthEmailActivity;

public class EmailClearTouchListener implements View.OnTouchListener {
    
    final UserAuthEmailActivity activity;
    
    public EmailClearTouchListener(UserAuthEmailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
          
            case MotionEvent.ACTION_UP:
                // Truncated x in view coordinates. With a 400 px view and a 48 px icon, the field
                // is cleared only for x above 352.
                int point = (int) event.getX();
                // a release over the trailing clear icon empties the field
                if (point > v.getWidth() - AppUtil.getClearIconWidth()) {
                    if (!TextUtils.isEmpty(UserAuthEmailActivity.getEmailEdit(activity).getText())) {
                        UserAuthEmailActivity.getEmailEdit(activity).setText("");
                        // The release is replayed while the input type is TYPE_NULL, and the saved
                        // type is restored afterwards. The field handles the tap as a non-editable
                        // view rather than starting input.
                        int inType = UserAuthEmailActivity.getEmailEdit(activity).getInputType();
                        UserAuthEmailActivity.getEmailEdit(activity).setInputType(InputType.TYPE_NULL);
                        UserAuthEmailActivity.getEmailEdit(activity).onTouchEvent(event);
                        UserAuthEmailActivity.getEmailEdit(activity).setInputType(inType);
                        // Consumed, so this release is not handled again.
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        
        return false;
    }

}
