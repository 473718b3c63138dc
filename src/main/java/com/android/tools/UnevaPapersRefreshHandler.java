/*
 * Links the unevaluated papers pull-to-refresh to UnevaPapersView, so each started refresh
 * requests the paper list.
 */
package com.android.tools;

import in.srain.cube.views.ptr.PtrHandler;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

class UnevaPapersRefreshHandler implements PtrHandler {
    final UnevaPapersView papersView;

    UnevaPapersRefreshHandler(UnevaPapersView papersView) {
        this.papersView = papersView;
    }

    public void onRefreshBegin(PtrFrameLayout frameLayout) {
        this.papersView.getPaperList();
    }

    public boolean checkCanDoRefresh(PtrFrameLayout frameLayout, View content,
                     View header) {
        // Pulling is allowed when the list is empty or not yet found, or when its first row is
        // visible with its top at 0.
        return (this.papersView.papersAdapter.getCount() == 0)
                || (this.papersView.listView == null)
                || ((this.papersView.listView.getFirstVisiblePosition() == 0) && (this.papersView.listView
                .getChildAt(0).getTop() == 0));
    }
}
