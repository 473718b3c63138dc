/*
 * Parses the exercises list reply for the exercises screen, hands it to the pager adapter and sets
 * the title from the pager position. A nonzero code leaves the screen untouched. Any exception
 * prints its trace and shows a failed-request toast. The loading dialog is dismissed before
 * parsing in every case.
 */
package com.android.tools;

import android.view.View;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesActivity;
import com.mellevia.study.data.model.ExercisesModel;
import com.pingshifen.teacher.R;

import java.util.List;

/**
 * Loads the questions into the pager adapter and reveals the change and correct buttons once data
 * has arrived.
 */
public class PaperListResponseListener implements Listener<String> {

    final ExercisesActivity activity;

    public PaperListResponseListener(ExercisesActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public void parsePaperList(String result) {
        LoadingDialog.dismiss();
        try {
            // Only code 0 counts as success; a nonzero timestamp becomes the shared application
            // clock.
            ApiResponse<List<ExercisesModel>> response = new Gson().fromJson(result, new ExercisesListTypeToken().getType());
            if (response.getCode() == 0) {
                if (response.getTimestamp() != 0) {
                    AppApplication.UTC_TIMESTAMP = response.getTimestamp();
                }
                ExercisesActivity.getPaperAdapter(activity).setData(response.getData());
                // Must follow setData because the total is the adapter's new size. Example:
                // current item 0 with 5 questions gives 1 and 5.
                activity.setTitleText(String.format(activity.getString(R.string.paper_number), ExercisesActivity.getViewPager(activity).getCurrentItem() + 1, ExercisesActivity.getPaperAdapter(activity).getData().size()));
                // The change button shows on every successful load; the correct button shows only
                // when correction is enabled.
                activity.findViewById(R.id.change).setVisibility(View.VISIBLE);
                if(ApiUrls.isCorrectionEnabled()) {
                    activity.findViewById(R.id.correct).setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The toast follows the printed trace, so the user learns of the failure while the
            // cause stays in the log.
            ToastHelper.showToast(ExercisesActivity.getContext(activity), R.string.request_failed);
        }
    }

    @Override
    public void onResponse(String response) {
        parsePaperList(response);
    }
}
