/*
 * Connects the pull-to-refresh frame to InviteDetailsActivity: a pull restarts paging at page 1
 * and reloads the invite list.
 */
package com.android.tools;

import in.srain.cube.views.ptr.PtrHandler;
import android.view.View;

import com.mellevia.study.activity.InviteDetailsActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class InviteDetailsRefreshHandler implements PtrHandler{
    final InviteDetailsActivity activity;

    public InviteDetailsRefreshHandler(InviteDetailsActivity activity){
        this.activity = activity;
    }

    // Pull refresh
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The page must be set to 1 before loading, because the list reply replaces the adapter
        // data only on page 1 and appends on any other page.
        InviteDetailsActivity.setPage(activity, 1);
        InviteDetailsActivity.loadData(activity);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull is allowed when the adapter is empty, the list view is null, or the first row is
        // visible with its top at 0 pixels; a list scrolled down even slightly lets the gesture
        // scroll instead.
        return InviteDetailsActivity.getAdapter(activity).getCount() == 0 || InviteDetailsActivity.getListView(activity) == null ||
                (
                        InviteDetailsActivity.getListView(activity).getFirstVisiblePosition() == 0
                                && InviteDetailsActivity.getListView(activity).getChildAt(0).getTop() == 0
                );
    }
}
