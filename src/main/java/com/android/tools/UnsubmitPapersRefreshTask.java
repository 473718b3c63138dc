package com.android.tools;

/**
 * Posted by autoRefreshOnce 200 ms after setup. It starts the layout's refresh as if pulled.
 */
class UnsubmitPapersRefreshTask   implements Runnable {
	final UnsubmitPapersView papersView;

	UnsubmitPapersRefreshTask(UnsubmitPapersView papersView) {
		this.papersView = papersView;
	}

	public void run() {
		this.papersView.refreshLayout.autoRefresh(true);
	}
}
