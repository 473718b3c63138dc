/*
 * Click handler that opens the shared dialog helper's dialog, passing the activity's context and
 * the grade edit field. No group update request is sent from here.
 */
package com.android.tools;

import android.view.View;

import com.mellevia.study.activity.ModifyGroupActivity;

public class ModifyGroupSubmitClickListener implements View.OnClickListener {
    final ModifyGroupActivity activity;
    public ModifyGroupSubmitClickListener(ModifyGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.getInstance().showDialog(ModifyGroupActivity.getContext(activity), ModifyGroupActivity.getGradeEdit(activity));
    }
}
