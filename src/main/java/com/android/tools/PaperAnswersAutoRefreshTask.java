package com.android.tools;

/**
 * Posted by autoRefreshOnce with a 200 ms delay. It calls autoRefresh(true) on the layout.
 */
class PaperAnswersAutoRefreshTask   implements Runnable {
	final PaperAnswersView answersView;

	PaperAnswersAutoRefreshTask(PaperAnswersView answersView) {
		this.answersView = answersView;
	}

	public void run() {
		this.answersView.refreshLayout.autoRefresh(true);
	}
}
