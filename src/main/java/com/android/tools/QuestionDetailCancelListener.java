/*
 * Dialog button handler whose whole effect is cancelling the dialog it was clicked in, whatever
 * the button index.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.QuestionDetailActivity;

public class QuestionDetailCancelListener implements DialogInterface.OnClickListener {
	final QuestionDetailActivity activity;

	public QuestionDetailCancelListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
