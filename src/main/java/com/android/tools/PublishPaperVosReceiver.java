/*
 * Keeps the selected-question counter current. On either the add-question or the remove-question
 * broadcast, it rewrites the counter text from the size of the static selected-id collection.
 * Other actions are ignored.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellevia.study.activity.PublishPaperVosActivity;

public class PublishPaperVosReceiver extends BroadcastReceiver {
	final PublishPaperVosActivity activity;

	public PublishPaperVosReceiver(PublishPaperVosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("com.pingshifen.teacher.remove_question")) {
			// Both branches build the same text from the current size, so with three ids selected
			// the text ends in "(3)".
			PublishPaperVosActivity.getSelectedCountView(activity).setText(
					"已选题目 (" + PublishPaperVosActivity.selectedQuestionIds.size() + ")");
		} else if (action.equals("com.pingshifen.teacher.add_question")) {
			PublishPaperVosActivity.getSelectedCountView(activity).setText(
					"已选题目 (" + PublishPaperVosActivity.selectedQuestionIds.size() + ")");
		}
	}

}
