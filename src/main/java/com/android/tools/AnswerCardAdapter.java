/*
 * Builds one text cell for each question passed to setData. The cell shows the question's 1-based
 * number and, below it, the score when one is set. Its background is the main color when the
 * answer has content and gray otherwise. Cells are plain TextViews made in code and reused across
 * positions.
 */
package com.android.tools;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellevia.study.data.model.AnswerDetailModel.Answer;
import com.mellevia.study.data.model.AnswerDetailModel.Question;
import com.pingshifen.teacher.R;

import java.util.List;

/**
 * The answer card: one cell per question, numbered, marked when answered and showing the score
 * once evaluated.
 */
public class AnswerCardAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Null until setData is called; getCount then reports zero, so getItem is never asked for a
     * row.
     */
    private List<Question> questions;

    public AnswerCardAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Question> questions) {
        this.questions = questions;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return questions == null ? 0 : questions.size();
    }

    @Override
    public Question getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) convertView;
        // Only new cells get the fixed styling. Text and background are set on every call, so a
        // reused cell keeps nothing from its last question.
        if (cell == null) {
            cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setMinHeight(DateFormats.dpToPx(context, 48));
            cell.setTextColor(Color.WHITE);
        }
        Answer answer = getItem(position).getAnswer();
        // A null answer and an answer with empty content both count as unanswered.
        boolean answered = answer != null && !TextUtils.isEmpty(answer.getContent());
        String text = String.valueOf(position + 1);
        // The score shows whether or not the question counts as answered. For example, the third
        // question with score 5 reads 3 above 5.
        if (answer != null && answer.getScore() != null) {
            text += "\n" + answer.getScore();
        }
        cell.setText(text);
        cell.setBackgroundColor(answered ? context.getResources().getColor(R.color.main_style_color) : Color.GRAY);
        return cell;
    }
}
