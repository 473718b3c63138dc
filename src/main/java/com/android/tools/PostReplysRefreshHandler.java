/*
 * Drives pull-to-refresh for the replies list. A refresh restarts loading from page 1, and a pull
 * is allowed only when the list is empty, has no view, or is scrolled to its very top.
 */
package com.android.tools;

import in.srain.cube.views.ptr.PtrHandler;
import android.view.View;

import com.mellevia.study.activity.PostReplysActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PostReplysRefreshHandler implements PtrHandler {
	final PostReplysActivity activity;

	public PostReplysRefreshHandler(PostReplysActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		PostReplysActivity.setPage(activity, 1);
		PostReplysActivity.loadReplies(activity);
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
			View header) {
		// && binds tighter than ||, so the last two tests form one case: the first visible row is
		// 0 and its top edge sits at 0.
		return PostReplysActivity.getAdapter(activity).getCount() == 0
				|| PostReplysActivity.getListView(activity) == null
				|| PostReplysActivity.getListView(activity)
						.getFirstVisiblePosition() == 0
				&& PostReplysActivity.getListView(activity).getChildAt(0).getTop() == 0;
	}
}
