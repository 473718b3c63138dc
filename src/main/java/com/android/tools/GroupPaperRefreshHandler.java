/*
 * Connects the pull-to-refresh frame to GroupPaperView. A pull calls loadPapers for the view's
 * group, and a pull is allowed only when the list is empty, absent or scrolled to its very top.
 */
package com.android.tools;

import in.srain.cube.views.ptr.PtrHandler;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

class GroupPaperRefreshHandler implements PtrHandler {

	final GroupPaperView owner;

	GroupPaperRefreshHandler(GroupPaperView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		GroupPaperView.loadPapersFor(owner, owner.group.getId());
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
			View headers) {
		// At the top means two things at once: the first visible row is row 0, and that row's top
		// edge is at 0. A partly scrolled first row therefore blocks the pull.
		return (owner.adapter.getCount() == 0 || owner.listView == null
				|| (owner.listView.getFirstVisiblePosition() == 0 
				&& owner.listView.getChildAt(0).getTop() == 0));
	}

}
