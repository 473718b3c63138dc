/*
 * Applies a toggle reply: it closes the wait dialog and parses the reply through
 * PaperMoreToggleTypeToken. On code 0 it flips the paper's stored toggle state, so the state
 * follows the switch as it now stands. A refused code turns the switch back without a message, and
 * a parse failure turns it back and shows a toast.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.PaperMoreActivity;
import com.pingshifen.teacher.R;

/**
 * Handles the toggle reply. A reply that cannot be parsed leaves the state as it is, turns the
 * switch back and is told as a failed request.
 */
public class PaperMoreToggleResponseListener implements Response.Listener<String> {
    final PaperMoreActivity activity;

    public PaperMoreToggleResponseListener(PaperMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        LoadingDialog.dismiss();

        try {
            ApiResponse<String> result =
                    new Gson().fromJson(response, new PaperMoreToggleTypeToken(this).getType());
            if (result.getCode() == 0) {
                if (result.getUserId() != 0) {
                    AppApplication.userId = result.getUserId();
                }

                // Any nonzero state becomes 0, and 0 becomes 1; for example, 2 becomes 0.
                PaperMoreActivity.getPaper(activity).setToggleState(PaperMoreActivity.getPaper(activity).getToggleState() != 0 ? 0 : 1);
            } else {
                // Inverting isChecked turns the switch back, because the stored state was left
                // unchanged.
                PaperMoreActivity.getToggleSwitch(activity).setChecked(!PaperMoreActivity.getToggleSwitch(activity).isChecked());
            }
        } catch (Exception e) {
            PaperMoreActivity.getToggleSwitch(activity).setChecked(!PaperMoreActivity.getToggleSwitch(activity).isChecked());
            ToastHelper.showToast(PaperMoreActivity.getContext(activity), R.string.request_failed);
        }
    }
}
