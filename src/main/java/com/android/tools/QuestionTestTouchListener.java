package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.QuestionTestActivity;

public class QuestionTestTouchListener implements View.OnTouchListener {
	final QuestionTestActivity activity;

	public QuestionTestTouchListener(QuestionTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean handled = false;
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				// With width 600 and icon width 48, the clear area is x > 552.
				final int x = (int) event.getX();
				// a tap on the right end, over the clear icon, empties the input
				if (x > v.getWidth() - AppUtil.getClearIconWidth()) {
					if (!TextUtils
							.isEmpty(QuestionTestActivity.getInputView(activity).getText())) {
						QuestionTestActivity.getInputView(activity).setText("");
						final int inputType = QuestionTestActivity
								.getInputView(activity).getInputType();
						// The input type is TYPE_NULL while the event is replayed, then the saved
						// type is restored.
						QuestionTestActivity.getInputView(activity)
								.setInputType(InputType.TYPE_NULL);
						QuestionTestActivity.getInputView(activity)
								.onTouchEvent(event);
						QuestionTestActivity.getInputView(activity)
								.setInputType(inputType);
						// true consumes the tap; with empty text, or a tap elsewhere, the view
						// handles it normally.
						handled = true;
					}
				}
			default:
				break;
		}
		return handled;
	}
}
