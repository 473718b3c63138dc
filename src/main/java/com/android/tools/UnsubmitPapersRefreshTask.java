package com.android.tools;

/**
 * Posted by autoRefreshOnce 200 ms after setup. It starts the layout's refresh as if pulled.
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
