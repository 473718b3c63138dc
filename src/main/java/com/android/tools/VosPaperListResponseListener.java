/*
 * Parses the exercise list for the vos screen into its pager adapter and sets the "n of total"
 * title from the current pager position. Only code 0 changes anything. Failures print a trace
 * without any toast. The loading dialog is dismissed before parsing regardless.
 */
package com.android.tools;

import android.view.View;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesVosActivity;
import com.mellevia.study.data.model.ExercisesModel;
import com.pingshifen.teacher.R;

import java.util.List;

/**
 * Loads the questions into the adapter and shows the correct and delete buttons.
 */
public class VosPaperListResponseListener implements Listener<String> {

    final ExercisesVosActivity activity;

    public VosPaperListResponseListener(ExercisesVosActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public void parseVosPaperList(String result) {
        LoadingDialog.dismiss();
        try {
            ApiResponse<List<ExercisesModel>> response = new Gson().fromJson(result, new VosExercisesListTypeToken().getType());
            if (response.getCode() == 0) {
                // A zero timestamp leaves the shared application clock as it was.
                if (response.getTimestamp() != 0) {
                    AppApplication.UTC_TIMESTAMP = response.getTimestamp();
                }
                ExercisesVosActivity.getPaperAdapter(activity).setData(response.getData());
                // Runs after setData, so the total is the new list size. Example: current item 2
                // with 6 questions gives 3 of 6.
                activity.setTitleText(String.format(activity.getString(R.string.paper_number), ExercisesVosActivity.getViewPager(activity).getCurrentItem() + 1, ExercisesVosActivity.getPaperAdapter(activity).getData().size()));
                if(ApiUrls.isCorrectionEnabled()) {
                    activity.findViewById(R.id.correct).setVisibility(View.VISIBLE);
                }
                // The delete button shows whether or not correction is enabled.
                activity.findViewById(R.id.delete).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String response) {
        parseVosPaperList(response);
    }
}
