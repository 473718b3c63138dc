package com.android.tools;

import in.srain.cube.views.ptr.PtrHandler;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

class UnevaPapersRefreshHandler implements PtrHandler {
    final UnevaPapersView outer;

    UnevaPapersRefreshHandler(UnevaPapersView papersView) {
        this.outer = papersView;
    }

    public void onRefreshBegin(PtrFrameLayout frameLayout) {
        this.outer.getPaperList();
    }

    /**
     * Allows the pull when the list is empty, missing, or its first row sits at the top edge.
     */
    public boolean checkCanDoRefresh(PtrFrameLayout frameLayout, View content,
                     View header) {
        return (this.outer.papersAdapter.getCount() == 0)
                || (this.outer.listView == null)
                || ((this.outer.listView.getFirstVisiblePosition() == 0) && (this.outer.listView
                .getChildAt(0).getTop() == 0));
    }
}
