/*
 * Builds one question's view by handing itself to the factory, which adds rows for the question
 * last passed to setData. A score row follows only when the score is positive. Padding is in
 * pixels.
 */
package com.android.tools;

import android.content.Context;
import android.widget.LinearLayout;

import com.pingshifen.teacher.R;

/**
 * One question as the factory last set it up: index is its place in a paper (shown 1-based), a
 * score above 0 is shown under it.
 */
public class QuestionView extends LinearLayout {

    public QuestionView(Context context, QuestionViewFactory factory, int index, long score) {
        super(context);
        setOrientation(VERTICAL);
        setPadding(24, 24, 24, 24);
        factory.build(this, index);
        if (score > 0) {
            factory.addRow(this, context.getString(R.string.question_score, score));
        }
    }
}
