/*
 * Writes the chosen gender into Register2Activity's user info: 1 for the male button, 2 for the
 * female button.
 */
package com.android.tools;

import android.widget.RadioGroup;

import com.mellevia.study.activity.Register2Activity;
import com.pingshifen.teacher.R;

public class Register2GenderChangeListener implements RadioGroup.OnCheckedChangeListener {

	final Register2Activity activity;

	public Register2GenderChangeListener(Register2Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other id, such as -1 when the group is cleared, leaves the stored gender unchanged.
		switch (checkedId) {
		case R.id.male:
			Register2Activity.getUserInfo(this.activity).setGender(1);
			break;
		case R.id.female:
			Register2Activity.getUserInfo(this.activity).setGender(2);
			break;
		}
	}
}
