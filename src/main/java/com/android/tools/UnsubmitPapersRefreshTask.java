package com.android.tools;

/**
 * Posted by autoRefreshOnce 200 ms after setup. It calls a(true) on the layout.
 */
class UnsubmitPapersRefreshTask   implements Runnable {
	final UnsubmitPapersView outer;

	UnsubmitPapersRefreshTask(UnsubmitPapersView papersView) {
		this.outer = papersView;
	}

	public void run() {
		this.outer.refreshLayout.autoRefresh(true);
	}
}
