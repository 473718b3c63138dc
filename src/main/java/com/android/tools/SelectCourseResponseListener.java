/*
 * Parses one page of the course list from a Volley reply and feeds the activity's adapter, page
 * counter and has-more flag. The scroll listener reads those to decide whether to load the next
 * page.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.SelectCourseActivity;
import com.mellevia.study.data.model.CourseModel;

import java.util.List;

public class SelectCourseResponseListener implements Response.Listener<String> {

    final SelectCourseActivity activity;

    public SelectCourseResponseListener(SelectCourseActivity activity) {
        this.activity = activity;
    }

    public void handleCourseResponse(String response) {
        try {

            ApiResponse<List<CourseModel>> reply = new Gson().fromJson(response, new SelectCourseTypeToken(this).getType());
            if (reply.getCode() == 0) {
                if (reply.getServerFlag() != 0) {
                    AppApplication.serverFlag = reply.getServerFlag();
                }

                // Page 1 is a refresh, so it replaces the data.
                if (SelectCourseActivity.getPage(activity) == 1) {
                    SelectCourseActivity.getAdapter(activity).setData(reply.getData());
                } else {
                    SelectCourseActivity.getAdapter(activity).addData(reply.getData());
                }

                // The page advances only after a zero-code reply, so after a refused reply the
                // same page number is requested next time.
                SelectCourseActivity.increasePage(activity);
                // A page of 30 or more items means more may follow; e.g. 30 items keeps paging on,
                // while 12 items or null data stops it.
                if (reply.getData() != null && reply.getData().size() >= 30) {
                    SelectCourseActivity.setHasMore(activity, true);
                } else {
                    SelectCourseActivity.setHasMore(activity, false);
                }
            }
        } catch (Exception e) {
            // An unreadable reply hands null to the adapter, whatever page was asked for.
            SelectCourseActivity.getAdapter(activity).setData(null);
        }
        // Every reply ends the refresh indicator, a refused or unreadable one too.
        SelectCourseActivity.setRefreshing(activity, false);
    }

    @Override
    public void onResponse(String response) {
        handleCourseResponse(response);
    }
}
