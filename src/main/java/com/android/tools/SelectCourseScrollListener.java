/*
 * Infinite scrolling for the course list. When the last row becomes visible and no load is
 * running, the next page is requested if the last reply said more exist.
 */
package com.android.tools;

import android.widget.AbsListView;

import com.mellevia.study.activity.SelectCourseActivity;

public class SelectCourseScrollListener implements AbsListView.OnScrollListener {

    final SelectCourseActivity activity;

    public SelectCourseScrollListener(SelectCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Do nothing
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // E.g. rows 20 to 29 visible out of 30 gives 20 + 10 == 30.
        if (firstVisibleItem + visibleItemCount == totalItemCount && !SelectCourseActivity.isLoading(activity)) {
            if (SelectCourseActivity.hasMore(activity)) {
                SelectCourseActivity.loadMore(activity);
            }
        }
    }
}
