/*
 * Empties RegisterActivity's second field when a finger lifts over the clear icon at its right
 * edge. The icon is set by RegisterSecondFieldWatcher.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.RegisterActivity;

public class RegisterSecondFieldTouchListener implements View.OnTouchListener {

	final RegisterActivity activity;
	
	public RegisterSecondFieldTouchListener(RegisterActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean handled = false;
		// Example: for a 600-pixel field with a 48-pixel icon width, a lift at x 553 or more
		// counts as an icon tap.
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// a tap on the clear icon at the right edge empties the field
			if ((int) event.getX() > v.getWidth() - AppUtil.getClearIconWidth()) {
				if (!TextUtils.isEmpty(RegisterActivity.getSecondField(this.activity).getText())) {
					RegisterActivity.getSecondField(this.activity).setText("");
					int inputType = RegisterActivity.getSecondField(this.activity).getInputType();
					// With TYPE_NULL, the replayed lift gives the field focus without raising the
					// soft keyboard; the saved type is restored right after.
					RegisterActivity.getSecondField(this.activity).setInputType(InputType.TYPE_NULL);
					RegisterActivity.getSecondField(this.activity).onTouchEvent(event);
					RegisterActivity.getSecondField(this.activity).setInputType(inputType);
					// True consumes the tap; taps elsewhere return false and are handled normally.
					handled = true;
				}
			}
			break;
		}
		return handled;
	}
}
