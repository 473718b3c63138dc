/*
 * A long press copies the current user's invite code, read from the shared application state, to
 * the clipboard.
 */
package com.android.tools;

import android.view.View;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.TaskInviteDetailActivity;

public class InviteAvatarLongClickListener implements View.OnLongClickListener {

    final TaskInviteDetailActivity activity;

    public InviteAvatarLongClickListener(TaskInviteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        AppUtil.copyToClipboard(AppApplication.userInfo.getInviteCode());
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
