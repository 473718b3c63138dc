/*
 * Loads the next page of replies when the list is scrolled to its end, unless a load is already
 * running or no more pages exist.
 */
package com.android.tools;

import android.widget.AbsListView;

import com.mellevia.study.activity.PostReplysActivity;

public class PostReplysScrollListener implements AbsListView.OnScrollListener {
	final PostReplysActivity activity;

	public PostReplysScrollListener(PostReplysActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// With first row 20, 10 rows visible and 30 in total, 20 + 10 equals 30, so the last row
		// is showing.
		if (((firstVisibleItem + visibleItemCount == totalItemCount)
				&&  !PostReplysActivity.isLoading(activity) 
				&& PostReplysActivity.hasMore(activity))) {
			PostReplysActivity.loadReplies(activity);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
}
