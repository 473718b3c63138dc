package com.android.tools;

/**
 * Posted by autoRefreshOnce with a 200 ms delay. It calls a(true) on the layout.
 */
class PaperAnswersAutoRefreshTask   implements Runnable {
	final PaperAnswersView outer;

	PaperAnswersAutoRefreshTask(PaperAnswersView answersView) {
		this.outer = answersView;
	}

	public void run() {
		this.outer.refreshLayout.autoRefresh(true);
	}
}
