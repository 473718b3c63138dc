/*
 * Keeps the question chooser's selected-count label current. On the add or remove broadcast, it
 * rewrites the label from the size of the set held statically by PublishPaperVosActivity.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellevia.study.activity.PublishPaperVosActivity;
import com.mellevia.study.activity.SelectQuestionActivity;

public class SelectQuestionReceiver extends BroadcastReceiver {

    final SelectQuestionActivity activity;

    public SelectQuestionReceiver(SelectQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The size is read when the broadcast arrives, so the sender must change the set before
        // sending; any other action is ignored.
        String action = intent.getAction();

        // Both actions set the same text from the shared selectedQuestionIds set, e.g. "已选题目 (3)".
        if (action.equals("com.pingshifen.teacher.remove_question")) {
            SelectQuestionActivity.getSelectedCountView(activity).setText("已选题目 (" + PublishPaperVosActivity.selectedQuestionIds.size() + ")");
        } else if (action.equals("com.pingshifen.teacher.add_question")) {
            SelectQuestionActivity.getSelectedCountView(activity).setText("已选题目 (" + PublishPaperVosActivity.selectedQuestionIds.size() + ")");
        }
    }
}
