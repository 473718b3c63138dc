/*
 * Mirrors the detail screen's checkbox into the selected-question ids held statically by
 * PublishPaperVosActivity. It then broadcasts add or remove, which the Vos receiver uses to
 * refresh its counter.
 */
package com.android.tools;

import android.content.Intent;
import android.widget.CompoundButton;

import com.mellevia.study.activity.PublishPaperVosActivity;
import com.mellevia.study.activity.QuestionDetailActivity;

public class QuestionDetailCheckListener implements CompoundButton.OnCheckedChangeListener {
	final QuestionDetailActivity activity;

	public QuestionDetailCheckListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (!isChecked) {
			PublishPaperVosActivity.selectedQuestionIds.remove(QuestionDetailActivity
					.getQuestion(activity).getId());
			QuestionDetailActivity.getContext(activity).sendBroadcast(
					new Intent("com.pingshifen.teacher.remove_question"));
		} else {
			// The contains check keeps an id from being added twice, yet the add broadcast is
			// still sent when the id was already present.
			if (!PublishPaperVosActivity.selectedQuestionIds.contains(QuestionDetailActivity
					.getQuestion(activity).getId())) {
				PublishPaperVosActivity.selectedQuestionIds.add(QuestionDetailActivity.getQuestion(
						activity).getId());
			}
			QuestionDetailActivity.getContext(activity).sendBroadcast(
					new Intent("com.pingshifen.teacher.add_question"));
		}
	}
}
