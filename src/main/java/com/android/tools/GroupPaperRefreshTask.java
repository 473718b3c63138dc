package com.android.tools;

/**
 * Posted 200 ms after refreshComplete's c() call.
 */
class GroupPaperRefreshTask implements Runnable {

	final GroupPaperView owner;

	GroupPaperRefreshTask(GroupPaperView owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.refreshLayout.autoRefresh(true);
	}

}
