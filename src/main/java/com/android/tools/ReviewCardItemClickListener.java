/*
 * Opens ExercisesAnswerActivity for the tapped card cell. It passes the activity's aid, paper id,
 * submitStop and the tapped position as extras, with the two boolean flags set to false.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.ExercisesAnswerActivity;
import com.mellevia.study.activity.PaperReviewCardActivity;

public class ReviewCardItemClickListener implements AdapterView.OnItemClickListener {
    final PaperReviewCardActivity activity;

    public ReviewCardItemClickListener(PaperReviewCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(PaperReviewCardActivity.getContext(activity), ExercisesAnswerActivity.class);
        intent.putExtra("anwser", false);
        intent.putExtra("aid", PaperReviewCardActivity.getAid(activity));
        // True only for paper type 20, the same test ReviewAnswerResponseListener uses to choose
        // its layout.
        intent.putExtra("subjective", PaperReviewCardActivity.getPaper(activity).getType() == 20);
        intent.putExtra("submitStop", PaperReviewCardActivity.getSubmitStop(activity));
        intent.putExtra("pid", PaperReviewCardActivity.getPaper(activity).getId());
        // The grid position becomes the index extra, so the third cell passes 2.
        intent.putExtra("index", position);
        intent.putExtra("isTeacherReview", false);
        PaperReviewCardActivity.getContext(activity).startActivity(intent);
    }
}
