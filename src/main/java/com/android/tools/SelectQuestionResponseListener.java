/*
 * Feeds paged question results into the chooser. The wait dialog closes and the reply is parsed as
 * ApiResponse<List<ExercisesModel>>. Page 1 replaces the adapter's rows and later pages append,
 * then the page counter and has-more flag are updated for the scroll listener.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.SelectQuestionActivity;
import com.mellevia.study.data.model.ExercisesModel;

import java.util.List;

public class SelectQuestionResponseListener implements Response.Listener<String> {

    final SelectQuestionActivity activity;

    public SelectQuestionResponseListener(SelectQuestionActivity activity) {
        this.activity = activity;
    }

    public void handleQuestionResponse(String result) {
        LoadingDialog.dismiss();

        try {
            ApiResponse<List<ExercisesModel>> response = new Gson().fromJson(result, new SelectQuestionTypeToken(this).getType());
            if (response.getCode() == 0) {
                if (response.getServerFlag() != 0) {
                    AppApplication.serverFlag = response.getServerFlag();
                }

                if (SelectQuestionActivity.getPage(activity) == 1) {
                    SelectQuestionActivity.getAdapter(activity).setData(response.getData());
                    // Only a first-page reply ends the refresh indicator here; appended pages
                    // leave it as it is.
                    SelectQuestionActivity.setRefreshing(activity, false);
                } else {
                    SelectQuestionActivity.getAdapter(activity).addData(response.getData());
                }

                SelectQuestionActivity.increasePage(activity);

                // The threshold is the activity's page size; e.g. with size 20, 20 rows means more
                // may follow, while 19 rows or null means the end.
                if (response.getData() != null && response.getData().size() >= SelectQuestionActivity.getPageSize(activity)) {
                    SelectQuestionActivity.setHasMore(activity, true);
                } else {
                    SelectQuestionActivity.setHasMore(activity, false);
                }
            }
        } catch (Exception e) {
            // Parse errors pass null to the adapter, whatever page was requested.
            SelectQuestionActivity.getAdapter(activity).setData(null);
        }
    }

    @Override
    public void onResponse(String response) {
        handleQuestionResponse(response);
    }
}
