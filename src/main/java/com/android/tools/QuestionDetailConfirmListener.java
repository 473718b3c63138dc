/*
 * Confirms a question report: the dialog is dismissed first, then the current question's id is
 * reported as a long.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.QuestionDetailActivity;

public class QuestionDetailConfirmListener implements DialogInterface.OnClickListener {
	final QuestionDetailActivity activity;

	public QuestionDetailConfirmListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Any exception, such as from unboxing a null id, is printed and otherwise ignored.
		try {
			QuestionDetailActivity.reportQuestion(activity,
					QuestionDetailActivity.getQuestion(activity).getId().longValue());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
