/*
 * Runnable that asks the replies pull-to-refresh frame to start a refresh by itself, passing true
 * to autoRefresh.
 */
package com.android.tools;

import com.mellevia.study.activity.PostReplysActivity;

public class PostReplysRefreshTask implements Runnable {
	final PostReplysActivity activity;

	public PostReplysRefreshTask(PostReplysActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		PostReplysActivity.getPtrFrame(activity).autoRefresh(true);
	}

}
