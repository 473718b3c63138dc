/*
 * Parses a copy reply into ApiResponse<String> through CopyPaperTypeToken. Code 0 shows a toast
 * naming the activity's chosen group, then finishes this activity and the GroupSelectActivity on
 * the activity stack. Any other code shows the reply's data as a toast.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.GroupSelectActivity;
import com.mellevia.study.activity.PaperCreateCopyActivity;
import com.pingshifen.teacher.R;

/**
 * Handles the copy reply. A reply that cannot be parsed is told as a failed request.
 */
public class CopyPaperResponseListener implements Response.Listener<String> {
    final PaperCreateCopyActivity activity;

    public CopyPaperResponseListener(PaperCreateCopyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Dismissing before the parse means every path, the catch included, leaves no wait dialog
        // open.
        LoadingDialog.dismiss();

        try {
            ApiResponse<String> result =
                    new Gson().fromJson(response, new CopyPaperTypeToken(this).getType());
            if (result.getCode() == 0) {
                // A userId of 0 in the reply leaves the app-wide AppApplication.userId unchanged.
                if (result.getUserId() != 0) {
                    AppApplication.userId = result.getUserId();
                }

                ToastHelper.showToast(PaperCreateCopyActivity.getContext(activity), "\u4f5c\u4e1a\u5df2\u590d\u5236\u5230\u3010" + PaperCreateCopyActivity.getGroup(activity).getName() + "\u3011\u73ed\u7ea7");
                activity.finish();
                // Also asks ActivityStack to finish the group picker, found by its class name,
                // after this activity finishes.
                ActivityStack.finishActivity(GroupSelectActivity.class.getName());
            } else {
                ToastHelper.showToast(PaperCreateCopyActivity.getContext(activity), result.getData());
            }
        } catch (Exception e) {
            ToastHelper.showToast(PaperCreateCopyActivity.getContext(activity), R.string.request_failed);
        }
    }
}
