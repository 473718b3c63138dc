/*
 * Requests the next page of questions when the list is scrolled to its end, no load is running and
 * the last reply reported more. The reload reuses the activity's current course, item and question
 * type.
 */
package com.android.tools;

import android.widget.AbsListView;

import com.mellevia.study.activity.SelectQuestionActivity;

public class SelectQuestionScrollListener implements AbsListView.OnScrollListener {

    final SelectQuestionActivity activity;

    public SelectQuestionScrollListener(SelectQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // E.g. first visible 15 plus 5 visible equals a total of 20, so the last row is on screen.
        if (firstVisibleItem + visibleItemCount == totalItemCount && !SelectQuestionActivity.isLoading(activity)) {
            if (SelectQuestionActivity.hasMore(activity)) {
                SelectQuestionActivity.loadQuestions(activity, SelectQuestionActivity.getCourseId(activity), SelectQuestionActivity.getItemId(activity), SelectQuestionActivity.getQuestionType(activity));
            }
        }
    }
}
