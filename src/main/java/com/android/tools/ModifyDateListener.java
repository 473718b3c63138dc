/*
 * Handles the server's reply to changing a paper's dates. The wait dialog closes first, and the
 * reply is parsed into a wrapper with a string payload. On code 0 a broadcast is sent and the
 * activity finishes. A nonzero code shows the payload as an error and keeps the screen open, and
 * an exception shows the generic failure text.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ModifyDateActivity;
import com.pingshifen.teacher.R;

public class ModifyDateListener implements Response.Listener<String> {
    final ModifyDateActivity activity;
    public ModifyDateListener(ModifyDateActivity activity) {
        this.activity = activity;
    }

    public void handleModifyDateResponse(String response) {
        LoadingDialog.dismiss();
        try {
            ApiResponse<String> result = new Gson().fromJson(response, new ModifyDateType(this).getType());
            if (result.getCode() == 0){
                // A count of 0 leaves the shared count as it was.
                if (result.getCount() != 0) {
                    AppApplication.count = result.getCount();
                }
                // The action string here is the same one used for paper creation, so any receiver
                // of that action reacts to a date change too.
                ModifyDateActivity.getContext(activity).sendBroadcast(new Intent("com.pingshifen.teacher.create_paper_complete"));
                activity.finish();
            } else {
                ToastHelper.showToast(ModifyDateActivity.getContext(activity), result.getData());
            }
        } catch (Exception e) {
            ToastHelper.showToast(ModifyDateActivity.getContext(activity), R.string.request_failed);
        }
    }

    @Override
    public void onResponse(String response) {
        handleModifyDateResponse(response);
    }
}
