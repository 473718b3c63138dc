package com.android.tools;

import in.srain.cube.views.ptr.PtrHandler;
import android.view.View;

import com.mellevia.study.AppApplication;

import in.srain.cube.views.ptr.PtrFrameLayout;

class PaperAnswersRefreshHandler implements PtrHandler {
	final PaperAnswersView outer;

	PaperAnswersRefreshHandler(PaperAnswersView answersView) {
		this.outer = answersView;
	}

	/**
	 * Answers are requested only once the answer time is at or before the server clock (serverTime,
	 * or currentTime as the papers tab sets it). Before that, the adapter gets null and no request
	 * is sent.
	 */
	public void onRefreshBegin(PtrFrameLayout frameLayout) {
		// 大于日期刷新
		if (this.outer.paper.getAnswerTime().intValue() <= Math.max(AppApplication.serverTime, AppApplication.currentTime))
			this.outer.loadAnswers(this.outer.paper.getId().longValue());
		else {
			this.outer.answersAdapter.setAnswers(null);
			this.outer.refreshLayout.refreshComplete();
		}
	}

	/**
	 * Allows the pull when the list is empty, missing, or its first row sits at the top edge.
	 */
	public boolean checkCanDoRefresh(PtrFrameLayout frameLayout, View content,
			View header) {
		return (this.outer.answersAdapter.getCount() == 0)
				|| (this.outer.listView == null)
				|| ((this.outer.listView.getFirstVisiblePosition() == 0) && (this.outer.listView
						.getChildAt(0).getTop() == 0));
	}
}
