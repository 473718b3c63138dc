/*
 * Reacts to three broadcast actions for the answer screen it holds. It reads and changes that
 * screen's state through static accessors on the activity class. A submit broadcast records its
 * url and refreshes the answer card. A history broadcast shows an earlier answer on the card. The
 * submit and select broadcasts both end by recomputing the answer state.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mellevia.study.activity.ExercisesAnswerActivity;

public class AnswerBroadcastReceiver extends BroadcastReceiver{

    final ExercisesAnswerActivity activity;

    public AnswerBroadcastReceiver(ExercisesAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only these three exact action strings are handled; any other action falls through and
        // does nothing.
        if (action.equals("com.pingshifen.teacher.submit_answer_complete")) {
            String url = intent.getStringExtra("url");
            if (!(TextUtils.isEmpty(url))) {
                ExercisesAnswerActivity.getSubmittedUrls(activity).add(url);
                // The answer card may not exist yet; the url is recorded either way.
                if (ExercisesAnswerActivity.getAnswerCard(activity) != null) {
                    ExercisesAnswerActivity.getAnswerCard(activity).refresh();
                }
            }
            // Runs even when the url is empty, so a submit broadcast without a url still updates
            // the answer state.
            ExercisesAnswerActivity.updateAnswerState(activity);
        } else if (action.equals("com.pingshifen.teacher.select_history_answer_complete")) {
            String url = intent.getStringExtra("url");
            if (!(TextUtils.isEmpty(url)) && ExercisesAnswerActivity.getAnswerCard(activity) != null) {
                ExercisesAnswerActivity.getAnswerCard(activity).showHistoryAnswer(url);
            }
        } else if (action.equals("com.pingshifen.teacher.select_answer_complete")) {
            ExercisesAnswerActivity.updateAnswerState(activity);
        }
    }
}
