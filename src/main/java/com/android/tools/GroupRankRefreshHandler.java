/*
 * Pull-to-refresh handler for the group rank list. A refresh reloads the ranking for the shown
 * group's id, and pulling is allowed only when the list is at its top.
 */
package com.android.tools;

import in.srain.cube.views.ptr.PtrHandler;
import android.view.View;

import com.mellevia.study.activity.GroupRankActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class GroupRankRefreshHandler implements PtrHandler{
    final GroupRankActivity activity;

    public GroupRankRefreshHandler(GroupRankActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        GroupRankActivity.loadRank(activity, GroupRankActivity.getGroup(activity).getId());
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A refresh is allowed with an empty adapter, with no list view, or when the first row is
        // at position 0 with its top at 0. A list scrolled by even one pixel blocks it.
        return GroupRankActivity.getAdapter(activity).getCount() == 0 || GroupRankActivity.getListView(activity) == null || GroupRankActivity.getListView(activity).getFirstVisiblePosition() == 0 && GroupRankActivity.getListView(activity).getChildAt(0).getTop() == 0;
    }
}
