/*
 * Parses a paper-detail reply for the answer screen and feeds it into the paper model, which
 * receives both the detail and its question ids. It then restores the pager to the screen's
 * current index and writes the "n of total" title. Nonzero codes are ignored silently. A parse or
 * processing failure prints the trace and shows a failed-request toast.
 */
package com.android.tools;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesAnswerActivity;
import com.mellevia.study.data.model.PaperDetailModel;
import com.pingshifen.teacher.R;

public class PaperDetailResponseListener implements Listener<String> {

    final ExercisesAnswerActivity activity;

    public PaperDetailResponseListener(ExercisesAnswerActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public void parsePaperDetail(String result) {
        LoadingDialog.dismiss();
        try {
            ApiResponse<PaperDetailModel> response = new Gson().fromJson(result, new PaperDetailTypeToken().getType());
            if (response.getCode() == 0) {
                if (response.getTimestamp() != 0) {
                    AppApplication.UTC_TIMESTAMP = response.getTimestamp();
                }
                ExercisesAnswerActivity.setPaperDetail(activity, response.getData());
                ExercisesAnswerActivity.getPaperModel(activity).setPaperDetail(ExercisesAnswerActivity.getPaperDetail(activity));
                // The title below reads the question list only after both setters have run.
                ExercisesAnswerActivity.getPaperModel(activity).setQuestionIds(ExercisesAnswerActivity.getPaperDetail(activity).getQuestionIds());
                // Index 0 needs no pager move; the title simply reads 1 of the total.
                if (ExercisesAnswerActivity.getCurrentIndex(activity) == 0) {
                    activity.setTitleText(String.format(activity.getString(R.string.paper_number), 1, ExercisesAnswerActivity.getPaperModel(activity).getQuestionList().size()));
                } else {
                    // Smooth scrolling is off, so the pager jumps straight to the saved page.
                    // Example: index 3 with 8 questions gives the title 4 of 8.
                    ExercisesAnswerActivity.getViewPager(activity).setCurrentItem(ExercisesAnswerActivity.getCurrentIndex(activity), false);
                    activity.setTitleText(String.format(activity.getString(R.string.paper_number), ExercisesAnswerActivity.getCurrentIndex(activity) + 1, ExercisesAnswerActivity.getPaperModel(activity).getQuestionList().size()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showToast(ExercisesAnswerActivity.getContext(activity), R.string.request_failed);
        }
    }

    @Override
    public void onResponse(String response) {
        parsePaperDetail(response);
    }
}
