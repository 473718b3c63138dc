/*
 * Parses the submit reply into ApiResponse<String> through PaperMoreSubmitTypeToken. On code 0 it
 * updates the paper, sends a broadcast and refreshes the activity. Any reply that parses then
 * shows its data as a toast.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.PaperMoreActivity;
import com.pingshifen.teacher.R;

/**
 * Handles the submit reply. It never dismisses a loading dialog; a reply that cannot be parsed is
 * told as a failed request.
 */
public class PaperMoreSubmitResponseListener implements Response.Listener<String>  {
    final PaperMoreActivity activity;

    public PaperMoreSubmitResponseListener(PaperMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            ApiResponse<String> result =
                    new Gson().fromJson(response, new PaperMoreSubmitTypeToken(this).getType());
            if (result.getCode() == 0) {
                if (result.getUserId() != 0) {
                    AppApplication.userId = result.getUserId();
                }

                // The paper count is set from AppApplication.userId, which the lines just above
                // may have replaced with the reply's value.
                PaperMoreActivity.getPaper(activity).setPaperCount(AppApplication.userId);
                PaperMoreActivity.getContext(activity)
                        .sendBroadcast(new Intent("com.pingshifen.teacher.create_paper_complete"));
                activity.refresh();
            }

            // This sits outside the code check, so success and refusal both show the reply's data.
            ToastHelper.showToast(PaperMoreActivity.getContext(activity), result.getData());
        } catch (Exception e) {
            ToastHelper.showToast(PaperMoreActivity.getContext(activity), R.string.request_failed);
        }
    }
}
