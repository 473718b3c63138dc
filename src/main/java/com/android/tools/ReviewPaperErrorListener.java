/*
 * Even when the paper request fails, activity.loadData() still runs. ReviewPaperResponseListener
 * calls it after every reply too, so loading continues on both outcomes.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.PaperReviewCardActivity;

public class ReviewPaperErrorListener implements Response.ErrorListener {
    final PaperReviewCardActivity activity;

    public ReviewPaperErrorListener(PaperReviewCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadData();
    }
}
