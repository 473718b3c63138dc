package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.PaperReviewCardActivity;
import com.pingshifen.teacher.R;

/**
 * A failed answer detail request dismisses the loading indicator and tells the user it failed.
 */
public class ReviewAnswerErrorListener implements Response.ErrorListener {
    final PaperReviewCardActivity activity;

    public ReviewAnswerErrorListener(PaperReviewCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LoadingDialog.dismiss();
        ToastHelper.showToast(PaperReviewCardActivity.getContext(activity), R.string.request_failed);
    }
}
