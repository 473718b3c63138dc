/*
 * Starts the owner's pull-to-refresh, which calls SignInPtrHandler.onRefreshBegin and so reloads
 * the sign-ins.
 */
package com.android.tools;

/**
 * Posted 200 ms after refreshOnce ends the running refresh.
 */
class SignInAutoRefreshTask implements Runnable {

	final SignInView owner;

	SignInAutoRefreshTask(SignInView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.refreshLayout.autoRefresh(true);
	}

}
