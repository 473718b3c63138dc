/*
 * Empties Register3Activity's first field when a finger lifts over the clear icon at its right
 * edge. The icon is set by Register3FirstFieldWatcher.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.Register3Activity;

public class Register3FirstFieldTouchListener implements View.OnTouchListener {

	final Register3Activity activity;
	
	public Register3FirstFieldTouchListener(Register3Activity activity) {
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
				if (!TextUtils.isEmpty(Register3Activity.getFirstField(this.activity).getText())) {
					Register3Activity.getFirstField(this.activity).setText("");
					int inputType = Register3Activity.getFirstField(this.activity).getInputType();
					// With TYPE_NULL, the replayed lift gives the field focus without raising the
					// soft keyboard; the saved type is restored right after.
					Register3Activity.getFirstField(this.activity).setInputType(InputType.TYPE_NULL);
					Register3Activity.getFirstField(this.activity).onTouchEvent(event);
					Register3Activity.getFirstField(this.activity).setInputType(inputType);
					// True consumes the tap; taps elsewhere return false and are handled normally.
					handled = true;
				}
			}
			break;
		}
		return handled;
	}
}
