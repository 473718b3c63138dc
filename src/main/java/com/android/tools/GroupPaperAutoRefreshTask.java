package com.android.tools;

/**
 * Posted 200 ms after refreshOnce ends the running refresh.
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
