package com.android.tools;

/**
 * Posted 200 ms after refreshComplete's refreshComplete() call.
 */
class SignInRefreshTask implements Runnable {

	final SignInView owner;

	SignInRefreshTask(SignInView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.refreshLayout.autoRefresh(true);
	}

}
