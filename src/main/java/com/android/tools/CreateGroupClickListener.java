/*
 * On a click, asks the shared DialogHelper instance to show its dialog for the create-group
 * screen, handing it the screen's grade field.
 */
package com.android.tools;

import android.view.View;

import com.mellevia.study.activity.CreateGroupActivity;

public class CreateGroupClickListener implements View.OnClickListener {
	final CreateGroupActivity activity;
	
	public CreateGroupClickListener(CreateGroupActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		DialogHelper.getInstance().showDialog(CreateGroupActivity.getContext(activity), CreateGroupActivity.getGradeEdit(activity));
	}
}
