/*
 * Handles the server reply to an answer submission. On code 0 it updates the shared clock, saves
 * the paper id as the last paper and clears the paper model's data. It then sends a broadcast,
 * marks the answer loaded and closes the screen. Any other code shows the reply's data as a toast.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesAnswerActivity;
import com.pingshifen.teacher.R;

public class AnswerSubmitResponseListener implements Listener<String> {

    final ExercisesAnswerActivity activity;

    public AnswerSubmitResponseListener(ExercisesAnswerActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public void parseAnswerSubmit(String result) {
        // Dismissed first, so the loading dialog closes on success, on an error code and on a
        // parse failure alike.
        LoadingDialog.dismiss();
        // A reply that cannot be parsed is told as a failed request.
        try {
            ApiResponse<String> response = new Gson().fromJson(result, new AnswerSubmitTypeToken().getType());
            if (response.getCode() == 0) {
                if (response.getTimestamp() != 0) {
                    AppApplication.UTC_TIMESTAMP = response.getTimestamp();
                }
                // The last paper id comes from the stored paper detail, not from the reply, whose
                // data is only used as an error message.
                UserPrefs.getInstance(ExercisesAnswerActivity.getContext(activity)).setLastPaperId(ExercisesAnswerActivity.getPaperDetail(activity).getId());
                ExercisesAnswerActivity.getPaperModel(activity).setData(null);
                ExercisesAnswerActivity.getContext(activity).sendBroadcast(new Intent("com.pingshifen.teacher.answer_complete"));
                ExercisesAnswerActivity.setAnswerLoaded(activity, true);
                activity.finish();
            } else {
                ToastHelper.showToast(ExercisesAnswerActivity.getContext(activity), response.getData());
            }
        } catch (Exception e) {
            ToastHelper.showToast(ExercisesAnswerActivity.getContext(activity), R.string.request_failed);
        }
    }

    @Override
    public void onResponse(String response) {
        parseAnswerSubmit(response);
    }

}
