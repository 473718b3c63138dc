/*
 * Pull-to-refresh handler for the task screen. A refresh reloads the task list, the user amount
 * and the user info. A pull is allowed only when the list is empty, absent or scrolled to its very
 * top.
 */
package com.android.tools;

import in.srain.cube.views.ptr.PtrHandler;
import android.view.View;

import com.mellevia.study.activity.TaskActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class TaskRefreshHandler implements PtrHandler {

    final TaskActivity activity;

    public TaskRefreshHandler(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        TaskActivity.loadTaskList(activity);
        TaskActivity.loadUserAmount(activity);
        TaskActivity.loadUserInfo(activity);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // && binds tighter than ||, and short-circuiting stops the list view calls once the count
        // is 0 or the view is null; a list at position 0 whose first row sits 8 pixels down can't
        // refresh.
        return TaskActivity.getAdapter(activity).getCount() == 0 || TaskActivity.getListView(activity) == null || TaskActivity.getListView(activity).getFirstVisiblePosition() == 0 && TaskActivity.getListView(activity).getChildAt(0).getTop() == 0;
    }
}
