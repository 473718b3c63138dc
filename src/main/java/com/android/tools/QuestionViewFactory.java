/*
 * Turns the question last given to setData into TextView rows on a LinearLayout. One shared
 * instance holds question, width and showAnswer, so setData must run before each QuestionView is
 * built, and the next setData call changes what later builds show.
 */
package com.android.tools;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellevia.study.data.model.ExercisesModel;
import com.pingshifen.teacher.R;

/** Builds the text rows of one question (content, lettered options, and the answer when asked). */
public class QuestionViewFactory {

    private static QuestionViewFactory instance;

    private final Context context;
    private ExercisesModel question;
    private int width;
    private int showAnswer;

    private QuestionViewFactory(Context context) {
        // Only the application context is kept, so the shared instance holds no screen.
        this.context = context.getApplicationContext();
    }

    public static QuestionViewFactory getInstance(Context context) {
        if (instance == null) {
            instance = new QuestionViewFactory(context);
        }
        return instance;
    }

    /** showAnswer 1 adds the reference answer below the question. */
    public void setData(ExercisesModel question, int width, int showAnswer) {
        this.question = question;
        this.width = width;
        this.showAnswer = showAnswer;
    }

    void build(LinearLayout parent, int index) {
        addRow(parent, (index + 1) + ". " + question.getContent());
        if (question.getOptions() != null) {
            for (int i = 0; i < question.getOptions().size(); i++) {
                // The char cast keeps the letter: 'A' + i alone is an int, so i = 2 would print 67
                // instead of C.
                addRow(parent, (char) ('A' + i) + ". " + question.getOptions().get(i));
            }
        }
        if (showAnswer == 1) {
            addRow(parent, context.getString(R.string.question_answer, question.getAnswer()));
        }
    }

    void addRow(LinearLayout parent, String text) {
        // Rows use the parent's context, and their width is capped by the width set in setData.
        TextView row = new TextView(parent.getContext());
        row.setMaxWidth(width);
        row.setPadding(0, 8, 0, 8);
        row.setText(text);
        parent.addView(row);
    }
}
