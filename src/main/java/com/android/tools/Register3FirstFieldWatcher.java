/*
 * Shows the clear icon at the right end of Register3Activity's first field while it holds text,
 * and removes it once the field is empty.
 */
package com.android.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mellevia.study.activity.Register3Activity;

public class Register3FirstFieldWatcher implements TextWatcher {

	final Register3Activity activity;

	public Register3FirstFieldWatcher(Register3Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Null or zero-length text counts as empty. Passing four nulls also drops any left, top or
		// bottom drawable the field had.
		if (TextUtils.isEmpty(s)) {
			Register3Activity.getFirstField(this.activity).setCompoundDrawablesWithIntrinsicBounds(
					null, null, null, null);
		} else {
			Register3Activity.getFirstField(this.activity).setCompoundDrawablesWithIntrinsicBounds(null, null,
					Register3Activity.getClearDrawable(this.activity), null);
		}
	}

}
