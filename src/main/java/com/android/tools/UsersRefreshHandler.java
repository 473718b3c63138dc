/*
 * Pull-to-refresh handler for the member list. A refresh reloads the members of the activity's
 * group by its id, and a pull is allowed when the list is empty, has no view or is scrolled to its
 * top.
 */
package com.android.tools;

import in.srain.cube.views.ptr.PtrHandler;
import android.view.View;

import com.mellevia.study.activity.TUsersActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class UsersRefreshHandler implements PtrHandler {
    final TUsersActivity activity;

    public UsersRefreshHandler(TUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        TUsersActivity.loadMembers(activity, TUsersActivity.getGroupInfo(activity).getId());
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // With rows present, both position 0 and a first-row top of 0 are needed; a list scrolled
        // so that row 0 sits at -12 refuses the pull.
        return TUsersActivity.getAdapter(activity).getCount() == 0 || TUsersActivity.getListView(activity) == null || TUsersActivity.getListView(activity).getFirstVisiblePosition() == 0 && TUsersActivity.getListView(activity).getChildAt(0).getTop() == 0;
    }
}
