package com.android.tools;

import in.srain.cube.views.ptr.PtrHandler;
import android.view.View;

import com.mellevia.study.AppApplication;

import in.srain.cube.views.ptr.PtrFrameLayout;

class PaperAnswersRefreshHandler implements PtrHandler {
	final PaperAnswersView answersView;

	PaperAnswersRefreshHandler(PaperAnswersView answersView) {
		this.answersView = answersView;
	}

	/**
	 * Answers are requested only once the answer time is at or before the server clock (serverTime,
	 * or currentTime as the papers tab sets it). Before that, the adapter gets null and no request
	 * is sent.
	 */
	public void onRefreshBegin(PtrFrameLayout frameLayout) {
		// 大于日期刷新
		if (this.answersView.paper.getAnswerTime().intValue() <= Math.max(AppApplication.serverTime, AppApplication.currentTime))
			this.answersView.loadAnswers(this.answersView.paper.getId().longValue());
		else {
			this.answersView.answersAdapter.setAnswers(null);
			this.answersView.refreshLayout.refreshComplete();
		}
	}

	/**
	 * Allows the pull when the list is empty, missing, or its first row sits at the top edge.
	 */
	public boolean checkCanDoRefresh(PtrFrameLayout frameLayout, View content,
			View header) {
		return (this.answersView.answersAdapter.getCount() == 0)
				|| (this.answersView.listView == null)
				|| ((this.answersView.listView.getFirstVisiblePosition() == 0) && (this.answersView.listView
						.getChildAt(0).getTop() == 0));
	}
}
