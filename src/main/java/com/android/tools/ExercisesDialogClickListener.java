package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.ExercisesActivity;

public class ExercisesDialogClickListener implements DialogInterface.OnClickListener {
	final ExercisesActivity activity;
	
	public ExercisesDialogClickListener(ExercisesActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
		try {
			// Any failure looking up the current question or deleting it is only logged. The dialog
			// is already closed.
			ExercisesActivity.deleteQuestion(activity, ExercisesActivity.getPaperAdapter(activity).getItem(ExercisesActivity.getViewPager(activity).getCurrentItem()).getId());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
