/*
 * Dialog button handler on the vos exercises screen. It drops the current question from the shared
 * static selection of question ids, then moves the pager. A remove broadcast is sent only when the
 * id was selected. The screen closes when the adapter reports no remaining questions; otherwise
 * the pager steps back a page.
 */
package com.android.tools;

import android.content.DialogInterface;
import android.content.Intent;

import com.mellevia.study.activity.ExercisesVosActivity;
import com.mellevia.study.activity.PublishPaperVosActivity;

public class VosDeleteClickListener implements DialogInterface.OnClickListener {

    final ExercisesVosActivity activity;

    public VosDeleteClickListener(ExercisesVosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
            int currentIndex = ExercisesVosActivity.getViewPager(activity).getCurrentItem();
            long questionId = ExercisesVosActivity.getPaperAdapter(activity).getItem(currentIndex).getId();
            // Whether questions remain is asked before the id is removed, using the same current
            // index.
            boolean hasRemains = ExercisesVosActivity.getPaperAdapter(activity).hasRemainingQuestions(ExercisesVosActivity.getViewPager(activity).getCurrentItem());
            // Only an id that is actually selected leads to the remove broadcast.
            if (PublishPaperVosActivity.selectedQuestionIds.contains(questionId)) {
                PublishPaperVosActivity.selectedQuestionIds.remove(Long.valueOf(questionId));
                ExercisesVosActivity.getContext(activity).sendBroadcast(new Intent("com.pingshifen.teacher.remove_question"));
            }
            if (!hasRemains) {
                activity.finish();
            } else if (currentIndex > 0) {
                ExercisesVosActivity.getViewPager(activity).setCurrentItem(currentIndex - 1, false);
            } else {
                // move away and back so the first page is refreshed
                ExercisesVosActivity.getViewPager(activity).setCurrentItem(1, false);
                ExercisesVosActivity.getViewPager(activity).setCurrentItem(0, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
