/*
 * Clears the code field when a touch is released over its trailing clear icon. Only ACTION_UP is
 * examined. Every other action returns false, as does a release left of the icon or on an empty
 * field, so the field handles the touch normally.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.UserAuthEmailCodeActivity;

public class CodeClearTouchListener implements View.OnTouchListener {
    
    final UserAuthEmailCodeActivity activity;
    
    public CodeClearTouchListener(UserAuthEmailCodeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
          
            case MotionEvent.ACTION_UP:
                // x is in the view's own coordinates and truncated. With a 300 px wide view and a
                // 40 px icon, a release at x 270 clears the field and one at x 250 does not.
                int point = (int) event.getX();
                // a release over the trailing clear icon empties the field
                if (point > v.getWidth() - AppUtil.getClearIconWidth()) {
                    if (!TextUtils.isEmpty(UserAuthEmailCodeActivity.getCodeEdit(activity).getText())) {
                        UserAuthEmailCodeActivity.getCodeEdit(activity).setText("");

                        // The release is replayed into the field while its input type is briefly
                        // TYPE_NULL, and the saved type is restored after. The field then handles
                        // the tap as a non-editable view instead of starting text input.
                        int inType = UserAuthEmailCodeActivity.getCodeEdit(activity).getInputType();
                        UserAuthEmailCodeActivity.getCodeEdit(activity).setInputType(InputType.TYPE_NULL);
                        UserAuthEmailCodeActivity.getCodeEdit(activity).onTouchEvent(event);
                        UserAuthEmailCodeActivity.getCodeEdit(activity).setInputType(inType);
                        // Consuming the event stops any further handling of this release.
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
