/*
 * Handles the reply to an evaluation request from the answer screen. Success updates the shared
 * clock, broadcasts that evaluation finished and closes the screen. A nonzero code shows the
 * reply's data as a toast, and the loading dialog closes in every case.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesAnswerActivity;
import com.pingshifen.teacher.R;

public class EvaResponseListener implements Listener<String> {

    final ExercisesAnswerActivity activity;

    public EvaResponseListener(ExercisesAnswerActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public void parseEvaResult(String result) {
        LoadingDialog.dismiss();
        // A reply that cannot be parsed is told as a failed request.
        try {
            ApiResponse<String> response = new Gson().fromJson(result,
                    new EvaTypeToken().getType());
            if (response.getCode() == 0) {
                // A zero timestamp is skipped, so it never overwrites the shared clock.
                if (response.getTimestamp() != 0) {
                    AppApplication.UTC_TIMESTAMP = response.getTimestamp();
                }
                // Unlike the submit handler, this path does not clear the paper model or mark the
                // answer loaded.
                ExercisesAnswerActivity.getContext(activity).sendBroadcast(new Intent("com.pingshifen.teacher.eva_complete"));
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
        parseEvaResult(response);
    }
}
