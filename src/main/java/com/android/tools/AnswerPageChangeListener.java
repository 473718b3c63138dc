/*
 * Keeps the answer screen's title, action button, correct view and submit area in step with the
 * pager page. Pages below the question count are questions, and the page after them is the answer
 * card. On a question page, the correct view shows only when evaluation is enabled, the paper is
 * unfinished, and either review mode is on or an answer id is set. All state is read through
 * static accessors on the activity class, and scroll callbacks are ignored.
 */
package com.android.tools;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.mellevia.study.activity.ExercisesAnswerActivity;
import com.pingshifen.teacher.R;

public class AnswerPageChangeListener implements ViewPager.OnPageChangeListener {

    final ExercisesAnswerActivity activity;

    public AnswerPageChangeListener(ExercisesAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Example: with 10 questions, positions 0 to 9 are question pages and position 10 takes
        // the card branch.
        if (position < ExercisesAnswerActivity.getPaperModel(activity).getQuestionList().size()) {
            // The action is only switched on here. If the condition fails, its visibility is left
            // as before, which after visiting the card page means hidden.
            if ((ExercisesAnswerActivity.isReviewMode(activity) || ExercisesAnswerActivity.isEvaMode(activity) || !ExercisesAnswerActivity.isFinished(activity)) && ExercisesAnswerActivity.getPaperModel(activity).getPaperDetail() != null) {
                activity.setActionVisible(true);
            }
            // Position is zero-based, so the first question reads as 1 of the total.
            activity.setTitleText(String.format(activity.getString(R.string.paper_number), position + 1, ExercisesAnswerActivity.getPaperModel(activity).getQuestionList().size()));
            if (ExercisesAnswerActivity.isEvaEnabled(activity) && !ExercisesAnswerActivity.isFinished(activity)) {
                if (ExercisesAnswerActivity.isReviewMode(activity)) {
                    ExercisesAnswerActivity.getCorrectView(activity).setVisibility(View.VISIBLE);
                    // The two correction buttons swap: when correct_a shows, correct_b hides. Both
                    // are left alone when correction is off.
                    if(ApiUrls.isCorrectionEnabled()) {
                        activity.findViewById(R.id.correct_a).setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.correct_b).setVisibility(View.GONE);
                    }
                } else if (ExercisesAnswerActivity.getAnswerId(activity) != 0) {
                    ExercisesAnswerActivity.getCorrectView(activity).setVisibility(View.VISIBLE);
                    if(ApiUrls.isCorrectionEnabled()) {
                        activity.findViewById(R.id.correct_a).setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.correct_b).setVisibility(View.GONE);
                    }
                } else {
                    ExercisesAnswerActivity.getCorrectView(activity).setVisibility(View.GONE);
                    if(ApiUrls.isCorrectionEnabled()) {
                        activity.findViewById(R.id.correct_a).setVisibility(View.GONE);
                        activity.findViewById(R.id.correct_b).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ExercisesAnswerActivity.getCorrectView(activity).setVisibility(View.GONE);
                if(ApiUrls.isCorrectionEnabled()) {
                    activity.findViewById(R.id.correct_a).setVisibility(View.GONE);
                    activity.findViewById(R.id.correct_b).setVisibility(View.VISIBLE);
                }
            }
        } else {
            // the page after the last question is the answer card
            ExercisesAnswerActivity.getCorrectView(activity).setVisibility(View.GONE);
            if(ApiUrls.isCorrectionEnabled()) {
                activity.findViewById(R.id.correct_a).setVisibility(View.GONE);
                activity.findViewById(R.id.correct_b).setVisibility(View.GONE);
            }
            activity.setActionVisible(false);
            if (ExercisesAnswerActivity.isReviewMode(activity)) {
                activity.setTitle(R.string.paper_answer_card);
                ExercisesAnswerActivity.getSubmitLayout(activity).setVisibility(View.VISIBLE);
            } else {
                // Status 2 hides the submit area; any other status leaves its visibility as it
                // was.
                if (ExercisesAnswerActivity.getPaperModel(activity).getStatus() == 2) {
                    ExercisesAnswerActivity.getSubmitLayout(activity).setVisibility(View.GONE);
                }
                activity.setTitle(R.string.paper_answer_card);
            }
            // Evaluation mode overrides the card title and relabels the submit button. It then
            // forces the submit area visible, even if status 2 hid it above.
            if (ExercisesAnswerActivity.isEvaEnabled(activity)) {
                if (ExercisesAnswerActivity.isEvaMode(activity)) {
                    activity.setTitle(R.string.paper_eva_card);
                    ((TextView) ExercisesAnswerActivity.getSubmitLayout(activity).findViewById(R.id.paper_create)).setText(R.string.paper_eva_create);
                    ExercisesAnswerActivity.getSubmitLayout(activity).setVisibility(View.VISIBLE);
                }
            }
            // The card adapter is refilled from the question list every time the card page is
            // selected, not only once.
            ExercisesAnswerActivity.getCardAdapter(activity).setData(ExercisesAnswerActivity.getPaperModel(activity).getQuestionList());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
