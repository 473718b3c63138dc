/*
 * Dialog button handler that closes the dialog and asks the answer screen to delete the answer
 * attached to the question on the pager's current page.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.ExercisesAnswerActivity;

public class AnswerDeleteClickListener implements DialogInterface.OnClickListener {

    final ExercisesAnswerActivity activity;

    public AnswerDeleteClickListener(ExercisesAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
            // The pager's page index is used directly as the question index. Any exception along
            // this lookup chain is printed, and no delete is requested.
            ExercisesAnswerActivity.deleteAnswer(activity, ExercisesAnswerActivity.getPaperModel(activity).getQuestion(ExercisesAnswerActivity.getViewPager(activity).getCurrentItem()).getAnswer().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
