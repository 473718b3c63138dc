/*
 * Parses a question-ids reply into the given selection model. It appends the model's resulting
 * question changes to the exercises screen's question list and sends a broadcast. No dialog or
 * message is shown: nonzero codes change nothing, and failures only print a trace.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesActivity;
import com.mellevia.study.data.model.QuestionSelectModel;
import com.mellevia.study.data.model.QuestionsIdModel;

public class QuestionListResponseListener implements Listener<String> {

    final ExercisesActivity activity;
    final QuestionSelectModel model;

    public QuestionListResponseListener(ExercisesActivity activity, QuestionSelectModel model) {
        this.activity = activity;
        this.model = model;
    }

    @SuppressWarnings("unchecked")
    public void parseQuestionList(String result) {
        try {
            ApiResponse<QuestionsIdModel> response = new Gson().fromJson(result, new QuestionsIdTypeToken().getType());
            if (response.getCode() == 0) {
                if (response.getTimestamp() != 0) {
                    AppApplication.UTC_TIMESTAMP = response.getTimestamp();
                }
                // The ids must reach the model before getQuestionChanges is read, because the
                // changes added to the list are taken from the model after this call.
                model.setQuestionsId(response.getData());
                ExercisesActivity.getQuestionList(activity).addAll(model.getQuestionChanges());
                ExercisesActivity.getContext(activity).sendBroadcast(new Intent("com.pingshifen.teacher.get_question_list_by_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String response) {
        parseQuestionList(response);
    }
}
