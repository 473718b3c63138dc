/*
 * Pull-to-refresh handler for MainActivity: a pull calls refreshData, but only while the group
 * list is at its top.
 */
package com.android.tools;

import in.srain.cube.views.ptr.PtrHandler;
import android.view.View;

import com.mellevia.study.activity.MainActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MainPullRefreshHandler implements PtrHandler{

    final MainActivity activity;

    public MainPullRefreshHandler(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // 下拉刷新操作
    	MainActivity.refreshData(activity);
    }

    /**
     * A pull is allowed when the adapter is empty, the list view is null, or the first row is
     * visible with its top edge at 0 pixels; a list scrolled by one pixel lets the gesture scroll
     * instead.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // 向下滚动可以下拉刷新
        return MainActivity.getGroupAdapter(activity).getCount() == 0 || MainActivity.getGroupListView(activity) == null ||
                (
                MainActivity.getGroupListView(activity).getFirstVisiblePosition() == 0
                    && MainActivity.getGroupListView(activity).getChildAt(0).getTop() == 0
                );
    }
}
