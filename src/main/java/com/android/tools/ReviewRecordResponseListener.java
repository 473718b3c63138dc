/*
 * Parses an evaluation record reply through ReviewRecordTypeToken. On code 0 it stores the record
 * with setEvaRecord before calling updateRecordView.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.PaperReviewCardActivity;
import com.mellevia.study.data.model.EvaRecordModel;

public class ReviewRecordResponseListener implements Response.Listener<String> {
    final PaperReviewCardActivity activity;

    public ReviewRecordResponseListener(PaperReviewCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            ApiResponse<EvaRecordModel> result =
                    new Gson().fromJson(response, new ReviewRecordTypeToken(this).getType());
            if (result.getCode() == 0) {
                if (result.getUserId() != 0) {
                    AppApplication.userId = result.getUserId();
                }

                PaperReviewCardActivity.setEvaRecord(activity, result.getData());
                // Called after setEvaRecord, so the update runs with the new record in place.
                PaperReviewCardActivity.updateRecordView(activity);
            }
        } catch (Exception e) {
            // A parse failure still updates the view with whatever record was set before; a
            // non-zero code skips both steps and updates nothing.
            PaperReviewCardActivity.updateRecordView(activity);
        }
    }
}
