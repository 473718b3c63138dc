/*
 * Pull-to-refresh handler for the group picker list. A refresh calls refreshGroups on the
 * activity, and pulling is allowed only with an empty list, with no list view, or with the list
 * scrolled fully to the top.
 */
package com.android.tools;

import in.srain.cube.views.ptr.PtrHandler;
import android.view.View;

import com.mellevia.study.activity.GroupSelectActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class GroupSelectRefreshHandler implements PtrHandler {
    final GroupSelectActivity activity;

    public GroupSelectRefreshHandler(GroupSelectActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        GroupSelectActivity.refreshGroups(activity);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // If the first visible position is 0 but its top is at -5, the list counts as scrolled and
        // the refresh is refused.
        return GroupSelectActivity.getAdapter(activity).getCount() == 0 || GroupSelectActivity.getListView(activity) == null || GroupSelectActivity.getListView(activity).getFirstVisiblePosition() == 0 && GroupSelectActivity.getListView(activity).getChildAt(0).getTop() == 0;
    }
}
