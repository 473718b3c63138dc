/*
 * Parses the paper reply through ReviewPaperTypeToken and, on code 0, stores the paper in the
 * activity. loadData runs afterwards on every path, as it does in ReviewPaperErrorListener.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.PaperReviewCardActivity;
import com.mellevia.study.data.model.PaperModel;

public class ReviewPaperResponseListener implements Response.Listener<String> {
    final PaperReviewCardActivity activity;

    public ReviewPaperResponseListener(PaperReviewCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        LoadingDialog.dismiss();
        try {
            ApiResponse<PaperModel> result =
                    new Gson().fromJson(response, new ReviewPaperTypeToken(this).getType());
            if (result.getCode() == 0) {
                if (result.getUserId() != 0) {
                    AppApplication.userId = result.getUserId();
                }

                PaperReviewCardActivity.setPaper(activity, result.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A second dismiss after the one at the top. The catch only logs, so a parse failure
            // keeps whatever paper was stored before.
            LoadingDialog.dismiss();
        }

        // This is outside the try, so non-zero codes and parse failures still reach loadData.
        activity.loadData();
    }
}
