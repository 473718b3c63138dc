/*
 * Shows a clear icon at the right end of the question input while it holds text and removes it
 * once emptied. The left icon is kept in both states.
 */
package com.android.tools;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.QuestionTestActivity;

public class QuestionTestTextWatcher implements TextWatcher {
	final QuestionTestActivity activity;
	/**
	 * Records whether the clear icon is off, so the drawables are reset only when the field
	 * switches between empty and non-empty.
	 */
	private boolean clearIconHidden;

	public QuestionTestTextWatcher(QuestionTestActivity activity) {
		this.activity = activity;
		clearIconHidden = true;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Typing "a" into an empty field sets the right icon once; typing "ab" then finds the flag
		// false and leaves the drawables alone.
		if (TextUtils.isEmpty(s)) {
			if (!clearIconHidden) {
				QuestionTestActivity.getInputView(activity)
						.setCompoundDrawablesWithIntrinsicBounds(
								QuestionTestActivity.getLeftIcon(activity), null,
								null, null);
				clearIconHidden = true;
			}
		} else {
			if (clearIconHidden) {
				final Drawable clearIcon = QuestionTestActivity.getClearIcon(activity);
				QuestionTestActivity.getInputView(activity)
						.setCompoundDrawablesWithIntrinsicBounds(
								QuestionTestActivity.getLeftIcon(activity), null,
								clearIcon, null);
				clearIconHidden = false;
			}
		}
	}
}
