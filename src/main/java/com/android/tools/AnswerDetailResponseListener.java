/*
 * Volley success listener that parses an answer-detail reply with Gson and stores it on the answer
 * screen. It then records the answer against its question in the paper model and marks the answer
 * as loaded. Replies with a nonzero code are ignored.
 */
package com.android.tools;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesAnswerActivity;
import com.mellevia.study.data.model.AnswerDetailModel;

public class AnswerDetailResponseListener implements Listener<String> {

    final ExercisesAnswerActivity activity;

    public AnswerDetailResponseListener(ExercisesAnswerActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public void parseAnswerDetail(String result) {
        try {
            ApiResponse<AnswerDetailModel> response = new Gson().fromJson(result, new AnswerDetailTypeToken().getType());
            if (response.getCode() == 0) {
                // A zero timestamp leaves the shared application clock unchanged.
                if (response.getTimestamp() != 0) {
                    AppApplication.UTC_TIMESTAMP = response.getTimestamp();
                }
                ExercisesAnswerActivity.setAnswerDetail(activity, response.getData());
                // Reads the detail back from the screen after storing it, so the paper model links
                // this answer to that question id. setAnswerLoaded runs only if this call
                // succeeds.
                ExercisesAnswerActivity.getPaperModel(activity).setAnswer(ExercisesAnswerActivity.getAnswerDetail(activity).getQuestionId(),
                        ExercisesAnswerActivity.getAnswerDetail(activity).getScore() + ExercisesAnswerActivity.getAnswerDetail(activity).getTotal());
                ExercisesAnswerActivity.setAnswerLoaded(activity, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String response) {
        parseAnswerDetail(response);
    }
}
