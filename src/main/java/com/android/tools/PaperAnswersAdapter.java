/*
 * Shows one paper's answer forms as two-line rows, a name over a status line. setAnswers replaces
 * the whole list at once. Each row is filled either for the user's own unwritten sheet or for a
 * submitted form.
 */
package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.AnswerFormModel;
import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.teacher.R;

import java.util.List;

/**
 * The answer forms of one paper. A null row is the user's own sheet, not written yet; the
 * backend lists it first for a member who has not answered.
 */
public class PaperAnswersAdapter extends BaseAdapter {

    private final Context context;
    private final PaperModel paper;
    /**
     * Stays null until setAnswers runs. getCount then reports 0, so no row is drawn and getItem is
     * not reached.
     */
    private List<AnswerFormModel> answers;

    public PaperAnswersAdapter(Context context, PaperModel paper) {
        this.context = context;
        this.paper = paper;
    }

    public void setAnswers(List<AnswerFormModel> answers) {
        this.answers = answers;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return answers == null ? 0 : answers.size();
    }

    @Override
    public AnswerFormModel getItem(int position) {
        return answers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, android.R.layout.simple_list_item_2, null);
        }
        AnswerFormModel answer = getItem(position);
        TextView name = (TextView) convertView.findViewById(android.R.id.text1);
        TextView state = (TextView) convertView.findViewById(android.R.id.text2);
        if (answer == null) {
            name.setText(R.string.answer_mine);
            // Both clocks are in seconds, and a deadline equal to serverTime already counts as
            // closed; e.g. deadline 500 with serverTime 500 gives answer_closed.
            state.setText(paper.getSubmitDeadline() <= AppApplication.serverTime
                    ? R.string.answer_closed : R.string.answer_start);
        } else {
            name.setText(answer.getNickname());
            // Status 20 picks the evaluated text and any other status the submitted one; both
            // strings are formatted with the score.
            state.setText(context.getString(answer.getStatus() == 20 ? R.string.answer_evaluated
                    : R.string.answer_submitted, answer.getScore()));
        }
        return convertView;
    }
}
