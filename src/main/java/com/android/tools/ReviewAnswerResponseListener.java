/*
 * Parses an answer detail reply through ReviewAnswerTypeToken and stores the detail in the
 * activity. The branch that follows reads the detail back through getAnswerDetail, so it must be
 * stored first. On code 0 it then shows either the card grid or the answer layout. A non-zero code
 * changes no view; then only the finally block acts.
 */
package com.android.tools;

import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.PaperReviewCardActivity;
import com.mellevia.study.data.model.AnswerDetailModel;
import com.pingshifen.teacher.R;

/**
 * Loads the answer detail. A reply that cannot be parsed is told as a failed request, and the
 * loading indicator is always dismissed.
 */
public class ReviewAnswerResponseListener implements Response.Listener<String> {
    final PaperReviewCardActivity activity;

    public ReviewAnswerResponseListener(PaperReviewCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            ApiResponse<AnswerDetailModel> result =
                    new Gson().fromJson(response, new ReviewAnswerTypeToken(this).getType());
            if (result.getCode() == 0) {
                if (result.getUserId() != 0) {
                    AppApplication.userId = result.getUserId();
                }

                // Must come before the test below, which reads the stored detail and not the local
                // result.
                PaperReviewCardActivity.setAnswerDetail(activity, result.getData());
                // Paper type 20 is also what ReviewCardItemClickListener passes as subjective. For
                // such a paper whose detail has a status other than 20 and is not marked, the card
                // is hidden and the answer layout is left as it is. For example, type 20 with
                // status 10 and isMarked 0 hides the card; status 20 shows it.
                if (PaperReviewCardActivity.getPaper(activity).getType() == 20 &&
                        PaperReviewCardActivity.getAnswerDetail(activity).getStatus() != 20 &&
                        PaperReviewCardActivity.getAnswerDetail(activity).getIsMarked() == 0) {
                    PaperReviewCardActivity.getCardView(activity).setVisibility(View.GONE);
                } else {
                    // Any other case hides the answer layout and fills the card grid with the
                    // detail's question list.
                    PaperReviewCardActivity.getAnswerLayout(activity).setVisibility(View.GONE);
                    PaperReviewCardActivity.getCardView(activity).setVisibility(View.VISIBLE);
                    PaperReviewCardActivity.getAdapter(activity).setData(PaperReviewCardActivity.getAnswerDetail(activity).getQuestionList());
                    ViewGroup.LayoutParams layoutParams = PaperReviewCardActivity.getGridView(activity).getLayoutParams();
                    // Setting the height to WRAP_CONTENT and applying the params again makes the
                    // grid size itself to the new list.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    PaperReviewCardActivity.getGridView(activity).setLayoutParams(layoutParams);
                }
            }
        } catch (Exception e) {
            ToastHelper.showToast(PaperReviewCardActivity.getContext(activity), R.string.request_failed);
        } finally {
            // Runs on every path, including non-zero codes and parse failures.
            LoadingDialog.dismiss();
        }
    }
}
