/*
 * Links the unsubmitted papers pull-to-refresh to UnsubmitPapersView, so each started refresh
 * requests the paper list.
 */
package com.android.tools;

import in.srain.cube.views.ptr.PtrHandler;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

class UnsubmitPapersRefreshHandler implements PtrHandler {
	final UnsubmitPapersView papersView;

	UnsubmitPapersRefreshHandler(UnsubmitPapersView papersView) {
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
