/*
 * Dialog button handler that closes the dialog and then deletes the question shown on the exercise
 * pager's current page, passing its id to the activity's deleteQuestion.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.ExercisesVosActivity;

public class ExercisesDialogClickListener2 implements DialogInterface.OnClickListener{
    final ExercisesVosActivity activity;

    public ExercisesDialogClickListener2(ExercisesVosActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
            // The pager's current index picks the adapter item, so pager pages and adapter items
            // must be in the same order. Any exception, such as a null item, is printed and no
            // deletion happens.
            ExercisesVosActivity.deleteQuestion(activity, ExercisesVosActivity.getPaperAdapter(activity).getItem(ExercisesVosActivity.getViewPager(activity).getCurrentItem()).getId());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
