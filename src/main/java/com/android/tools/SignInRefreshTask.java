/*
 * Runs the owner's auto refresh, which reloads the sign-in list through SignInPtrHandler.
 */
package com.android.tools;

/**
 * Posted 200 ms after refreshComplete ends the running refresh.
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
