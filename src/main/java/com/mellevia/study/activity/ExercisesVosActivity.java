/*
 * Shows the paper built from the questions picked for publishing, by overriding the factory hooks
 * of ExercisesActivity so that each one returns a Vos listener bound to this activity. The
 * question ids come from the shared static PublishPaperVosActivity.selectedQuestionIds, which the
 * delete flow also reads back. Deleting confirms first and then, on dismiss, removes the page of
 * any question whose id has left the picks.
 */
package com.mellevia.study.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.tools.CountdownCallback;
import com.android.tools.CountdownSecondsListener;
import com.android.tools.CountdownTickListener;
import com.android.tools.PublishPaperResponseListener;
import com.android.tools.VosDeleteClickListener;
import com.android.tools.VosPageChangeListener;
import com.android.tools.VosPaperListResponseListener;
import com.android.tools.VosReportResponseListener;
import com.android.volley.Response;
import com.mellevia.study.data.model.ExercisesModel;

import java.util.ArrayList;

/**
 * The paper of the questions picked on PublishPaperVosActivity / SelectQuestionActivity, before
 * it is created: one page a picked question (reported, or dropped from the picks), then the create
 * page as on ExercisesActivity.
 */
public class ExercisesVosActivity extends ExercisesActivity {

    @Override
    CountdownCallback tickCallback(boolean picked) {
        // The picked flag alone chooses the countdown: CountdownSecondsListener when true,
        // CountdownTickListener otherwise.
        return picked ? new CountdownSecondsListener(this) : new CountdownTickListener(this);
    }

    @Override
    ViewPager.OnPageChangeListener pageChangeListener() {
        return new VosPageChangeListener(this);
    }

    @Override
    void loadQuestions() {
        // Passes a new ArrayList copied from the shared picks, so later edits to the picks do not
        // change the list handed to the request.
        requestQuestions(new ArrayList<Long>(PublishPaperVosActivity.selectedQuestionIds),
                new VosPaperListResponseListener(this));
    }

    @Override
    Response.Listener<String> reportListener() {
        return new VosReportResponseListener(this);
    }

    /** VosDeleteClickListener drops the question from the picks; its page goes once the dialog closes. */
    @Override
    public void onDeleteClick(View v) {
        // The dismiss listener runs however the dialog closes, so a cancel also runs the check
        // below.
        confirmDelete(new VosDeleteClickListener(this)).setOnDismissListener(dialog -> {
            // Walks a copy of the adapter's data, so the loop is not disturbed if deleteQuestion
            // changes that list.
            for (ExercisesModel question : new ArrayList<ExercisesModel>(getPaperAdapter(this).getData())) {
                // A question is removed only if its id is gone from the picks. After a cancel the
                // picks are unchanged, so no page goes.
                if (!PublishPaperVosActivity.selectedQuestionIds.contains(question.getId())) {
                    deleteQuestion(this, question.getId());
                }
            }
        });
    }

    @Override
    Response.Listener<String> createListener() {
        return new PublishPaperResponseListener(this);
    }
}
