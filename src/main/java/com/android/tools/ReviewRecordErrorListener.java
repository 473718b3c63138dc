/*
 * When the record request fails, the record view is still updated from the activity's current
 * state, as ReviewRecordResponseListener also does on a parse failure.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.PaperReviewCardActivity;

public class ReviewRecordErrorListener implements Response.ErrorListener {
    final PaperReviewCardActivity activity;

    public ReviewRecordErrorListener(PaperReviewCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        PaperReviewCardActivity.updateRecordView(activity);
    }
}
