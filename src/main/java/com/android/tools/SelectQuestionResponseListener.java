package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.SelectQuestionActivity;
import com.mellevia.study.data.model.ExercisesModel;

import java.util.List;

/**
 * Applies one page of questions: page 1 replaces the list and later pages append to it.
 */
public class SelectQuestionResponseListener implements Response.Listener<String> {

    final SelectQuestionActivity activity;

    public SelectQuestionResponseListener(SelectQuestionActivity activity) {
        this.activity = activity;
    }

    public void handleQuestionResponse(String response1) {
        // Dismissed before parsing, so the dialog closes even when parsing fails.
        LoadingDialog.dismiss();

        try {
            TypeToken<ApiResponse<List<ExercisesModel>>> typeToken = new SelectQuestionTypeToken(this);

            ApiResponse<List<ExercisesModel>> response2 = new Gson().fromJson(response1, typeToken.getType());
            if (response2.getCode() == 0) {
                if (response2.getServerFlag() != 0) {
                    AppApplication.serverFlag = response2.getServerFlag();
                }

                // Page 1 is a refresh, so it replaces the data and ends the refresh indicator.
                if (SelectQuestionActivity.getPage(activity) == 1) {
                    SelectQuestionActivity.getAdapter(activity).setData(response2.getData());
                    SelectQuestionActivity.setRefreshing(activity, false);
                } else {
                    SelectQuestionActivity.getAdapter(activity).addData(response2.getData());
                }

                // The page advances after every successful reply, even an empty one.
                SelectQuestionActivity.increasePage(activity);

                // A page shorter than getPageSize, or a null list, ends paging; e.g. 19 items at
                // size 20 stops it.
                if (response2.getData() != null && response2.getData().size() >= SelectQuestionActivity.getPageSize(activity)) {
                    SelectQuestionActivity.setHasMore(activity, true);
                } else {
                    SelectQuestionActivity.setHasMore(activity, false);
                }
            }
        } catch (Exception e) {
            // Any failure empties the list, while a non-zero code leaves it untouched.
            SelectQuestionActivity.getAdapter(activity).setData(null);
        }
    }

    @Override
    public void onResponse(String response) {
        handleQuestionResponse(response);
    }
}
