/*
 * Clears the change-password screen's second field when a finger lifts in the clear-icon strip at
 * its right edge while the field holds text, and consumes that touch.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.ChangePasswordActivity;

public class ChangePasswordSecondFieldClearListener implements View.OnTouchListener {
	final ChangePasswordActivity activity;
	
	public ChangePasswordSecondFieldClearListener(ChangePasswordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean handled = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP: {
			if ((int) event.getX() > v.getWidth() - AppUtil.getClearIconWidth() && !TextUtils.isEmpty(ChangePasswordActivity.getSecondEditText(activity).getText())) {
				ChangePasswordActivity.getSecondEditText(activity).setText("");
				
				int type = ChangePasswordActivity.getSecondEditText(activity).getInputType();
				// The field still gets the up event, but with input type TYPE_NULL in force. The
				// saved type is put back right after, so later typing uses the field's usual type.
				ChangePasswordActivity.getSecondEditText(activity).setInputType(InputType.TYPE_NULL);
				ChangePasswordActivity.getSecondEditText(activity).onTouchEvent(event);
				ChangePasswordActivity.getSecondEditText(activity).setInputType(type);
				
				handled = true;
			}
			break;
		}
		default:
			break;
		}
		
		return handled;
	}
}
