package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.SelectCourseActivity;
import com.mellevia.study.data.model.CourseModel;

import java.util.List;

/**
 * Applies one page of courses: page 1 replaces the list and later pages append to it.
 */
public class SelectCourseResponseListener implements Response.Listener<String> {

    final SelectCourseActivity activity;

    public SelectCourseResponseListener(SelectCourseActivity activity) {
        this.activity = activity;
    }

    public void handleCourseResponse(String response1) {
        TypeToken<ApiResponse<List<CourseModel>>> typeToken = new SelectCourseTypeToken(this);

        try {

            ApiResponse<List<CourseModel>> response = new Gson().fromJson(response1, typeToken.getType());
            if (response.getCode() == 0) {
                if (response.getServerFlag() != 0) {
                    AppApplication.serverFlag = response.getServerFlag();
                }

                // Page 1 is a refresh, so it replaces the data.
                if (SelectCourseActivity.getPage(activity) == 1) {
                    SelectCourseActivity.getAdapter(activity).setData(response.getData());
                } else {
                    SelectCourseActivity.getAdapter(activity).addData(response.getData());
                }

                // The page advances after every successful reply, even an empty one.
                SelectCourseActivity.increasePage(activity);
                // A full page of 30 or more means another may follow; a page of 12, or a null
                // list, ends paging.
                if (response.getData() != null && response.getData().size() >= 30) {
                    SelectCourseActivity.setHasMore(activity, true);
                } else {
                    SelectCourseActivity.setHasMore(activity, false);
                }
            }
        } catch (Exception e) {
            // A parse or adapter failure empties the list, while a non-zero code leaves it
            // untouched.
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
