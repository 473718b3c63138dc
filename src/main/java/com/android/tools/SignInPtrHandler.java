/*
 * Links the owner's pull-to-refresh frame to its list: starting a refresh reloads the group's
 * sign-ins, and a pull is allowed only at the top.
 */
package com.android.tools;

import in.srain.cube.views.ptr.PtrHandler;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

class SignInPtrHandler implements PtrHandler {

	final SignInView owner;

	SignInPtrHandler(SignInView owner) {
		this.owner = owner;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		owner.loadSignIns(owner.group.getId());
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
			View headers) {
		// An empty list or a first row fully at the top allows the pull; a first row at top -10
		// returns false, so the drag scrolls the list instead.
		return (owner.adapter.getCount() == 0 || owner.listView == null
				|| (owner.listView.getFirstVisiblePosition() == 0
				&& owner.listView.getChildAt(0).getTop() == 0));
	}

}
