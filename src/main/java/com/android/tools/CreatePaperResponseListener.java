/*
 * Handles the reply to creating a paper. Success updates the shared clock, broadcasts that
 * creation finished, and closes both this exercises screen and the publish screen held in the
 * activity stack. An error code shows the reply's data as a toast.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesActivity;
import com.mellevia.study.activity.PublishPaperActivity;
import com.pingshifen.teacher.R;

public class CreatePaperResponseListener implements Listener<String> {

    final ExercisesActivity activity;

    public CreatePaperResponseListener(ExercisesActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public void parseCreateResult(String result) {
        // Dismissed before parsing, so the dialog closes whatever the outcome.
        LoadingDialog.dismiss();
        // A reply that cannot be parsed is told as a failed request.
        try {
            ApiResponse<String> response = new Gson().fromJson(result,
                    new CreatePaperTypeToken().getType());
            if (response.getCode() == 0) {
                if (response.getTimestamp() != 0) {
                    AppApplication.UTC_TIMESTAMP = response.getTimestamp();
                }
                ExercisesActivity.getContext(activity).sendBroadcast(new Intent("com.pingshifen.teacher.create_paper_complete"));
                activity.finish();
                // Finds the publish screen by class name, so one successful create removes both
                // screens from the stack.
                ActivityStack.finishActivity(PublishPaperActivity.class.getName());
            } else {
                // On a nonzero code, the data field holds the text shown to the user.
                ToastHelper.showToast(ExercisesActivity.getContext(activity), response.getData());
            }
        } catch (Exception e) {
            ToastHelper.showToast(ExercisesActivity.getContext(activity), R.string.request_failed);
        }
    }

    @Override
    public void onResponse(String response) {
        parseCreateResult(response);
    }
}
