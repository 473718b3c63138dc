package com.android.tools;

import in.srain.cube.views.ptr.PtrHandler;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

class UnsubmitPapersRefreshHandler implements PtrHandler {
	final UnsubmitPapersView outer;

	UnsubmitPapersRefreshHandler(UnsubmitPapersView papersView) {
		this.outer = papersView;
	}

	public void onRefreshBegin(PtrFrameLayout frameLayout) {
		this.outer.getPaperList();
	}

	/**
	 * Allows the pull when the list is empty, missing, or its first row is at the top.
	 */
	public boolean checkCanDoRefresh(PtrFrameLayout frameLayout, View content,
			View header) {
		return (this.outer.papersAdapter.getCount() == 0)
				|| (this.outer.listView == null)
				|| ((this.outer.listView.getFirstVisiblePosition() == 0) && (this.outer.listView
						.getChildAt(0).getTop() == 0));
	}
}
