/*
 * Reacts to a question-list broadcast on the exercises screen by reloading the question ids. Once
 * their count equals the screen's question count, it gathers the id of each question-list entry in
 * list order and submits them. Broadcasts with any other action are ignored.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellevia.study.activity.ExercisesActivity;
import com.mellevia.study.data.model.QuestionIdChangeModel;

import java.util.ArrayList;
import java.util.List;

public class ExercisesQuestionListReceiver extends BroadcastReceiver {
	final ExercisesActivity activity;
	
	public ExercisesQuestionListReceiver(ExercisesActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("com.pingshifen.teacher.get_question_list_by_id")) {
			ExercisesActivity.loadQuestionIds(activity);
			
			// With 3 expected questions and 2 ids loaded, nothing is submitted yet.
			if (ExercisesActivity.getQuestionIds(activity).size() == ExercisesActivity.getQuestionCount(activity)) {
				List<Long> questionIds = new ArrayList<Long>();
				for (QuestionIdChangeModel questionIdChangeModel : ExercisesActivity.getQuestionList(activity)) {
					questionIds.add(questionIdChangeModel.getId());
				}
				
				ExercisesActivity.submitQuestionIds(activity, questionIds);
			}
		}
	}
}
