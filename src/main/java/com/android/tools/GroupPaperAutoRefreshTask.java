package com.android.tools;

/**
 * Posted 200 ms after refreshOnce's c() call.
 */
class GroupPaperAutoRefreshTask implements Runnable {

	final GroupPaperView owner;

	GroupPaperAutoRefreshTask(GroupPaperView owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.refreshLayout.autoRefresh(true);
	}

}
