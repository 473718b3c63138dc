package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.GroupMoreActivity;

/**
 * Confirm handler that calls callExitGroup for the shown group while a wait dialog shows.
 */
public class GroupMoreExitClickListener implements DialogInterface.OnClickListener{
    final GroupMoreActivity activity;

    public GroupMoreExitClickListener(GroupMoreActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        LoadingDialog.show(GroupMoreActivity.getContext(activity));
        GroupMoreActivity.callExitGroup(activity, GroupMoreActivity.getGroup(activity).getId());
    }
}
