package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.PaperReviewCardActivity;

/**
 * Answer detail failures are ignored. The loading indicator is not dismissed here.
 */
public class ReviewAnswerErrorListener implements Response.ErrorListener {
    final PaperReviewCardActivity activity;

    public ReviewAnswerErrorListener(PaperReviewCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
