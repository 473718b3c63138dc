package com.android.tools;

/**
 * Posted 200 ms after refreshComplete ends the running refresh.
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
