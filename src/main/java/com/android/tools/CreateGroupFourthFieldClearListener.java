/*
 * Clears the create-group intro field when a finger lifts in the clear-icon strip at the right
 * edge of the touched view while the field holds text.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.CreateGroupActivity;

public class CreateGroupFourthFieldClearListener implements View.OnTouchListener {
	final CreateGroupActivity activity;
	
	public CreateGroupFourthFieldClearListener(CreateGroupActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean handled = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			if ((int) event.getX() > v.getWidth() - AppUtil.getClearIconWidth() && !TextUtils.isEmpty(CreateGroupActivity.getIntroEdit(activity).getText())) {
				CreateGroupActivity.getIntroEdit(activity).setText("");
				
				int type = CreateGroupActivity.getIntroEdit(activity).getInputType();
				CreateGroupActivity.getIntroEdit(activity).setInputType(InputType.TYPE_NULL);
				CreateGroupActivity.getIntroEdit(activity).onTouchEvent(event);
				CreateGroupActivity.getIntroEdit(activity).setInputType(type);
				
				handled = true;
			}
			break;
		default:
			break;
		}
		
		// True only after a clear, which keeps the view's own handling from also processing that
		// lift; every other event returns false.
		return handled;
	}
}
