/*
 * Dialog button handler that closes the dialog and submits a course application carrying only the
 * current search text, with no image.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.SelectCourseActivity;
import com.mellevia.study.data.model.ApplyModel;

public class SelectCourseApplyClickListener implements DialogInterface.OnClickListener {

    final SelectCourseActivity activity;

    public SelectCourseApplyClickListener(SelectCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancel runs first, so the dialog closes before submitApply starts.
        dialog.cancel();
        SelectCourseActivity.submitApply(activity, new ApplyModel(SelectCourseActivity.getSearchText(activity)));
    }
}
