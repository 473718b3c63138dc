/*
 * Shows the paper passed as "paper_info" through a PaperAnswersView added to the answers
 * container, with the paper's title as the screen title. The presence of a "group_info" extra
 * decides the mode. With one, the right-hand "more" button leads to PaperMoreActivity and the card
 * and answer buttons are hidden. Without one, those two buttons stay, and both pass on whether the
 * submit deadline has passed, judged against AppApplication.serverTime at the moment of the click.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.android.tools.PaperAnswersView;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.teacher.R;

/**
 * The answer forms of one objective paper ("paper_info"), listed once its answers are published.
 * The teacher, coming from the group ("group_info"), reaches the paper's options; a student
 * writes his sheet and reaches its review card.
 */
public class TGroupPaperFormsObjActivity extends BaseActivity {

    private Context context;
    private GroupModel group;
    private PaperModel paper;
    private PaperAnswersView answersView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_forms);
        context = this;
        group = getIntent().getParcelableExtra("group_info");
        paper = (PaperModel) getIntent().getSerializableExtra("paper_info");
        setTitleText(paper.getTitle());
        answersView = new PaperAnswersView(context, paper);
        ((ViewGroup) findViewById(R.id.answers_container)).addView(answersView);
        // A missing extra gives null, which keeps the card and answer buttons and adds no
        // right-hand button.
        if (group != null) {
            setRightText(R.string.more);
            findViewById(R.id.my_card).setVisibility(View.GONE);
            findViewById(R.id.answer_paper).setVisibility(View.GONE);
        }
    }

    /** Back from answering or evaluating: the forms have changed. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only on a return from the stopped state, never on the first start, so the
        // view built in onCreate is refreshed on each return.
        answersView.refresh();
    }

    @Override
    public void onRightClick(View v) {
        Intent intent = new Intent(context, PaperMoreActivity.class);
        intent.putExtra("group_info", group);
        intent.putExtra("paper_info", paper);
        startActivity(intent);
    }

    /** Writes (or rewrites) the user's own sheet of the paper. */
    public void onAnswerClick(View v) {
        Intent intent = new Intent(context, ExercisesAnswerActivity.class);
        intent.putExtra("anwser", true);
        // True once the deadline is at or before server time; for example, a deadline of 100 with
        // serverTime 100 already counts as stopped.
        intent.putExtra("submitStop", paper.getSubmitDeadline() <= AppApplication.serverTime);
        // A paper type of 20 is passed as subjective true; any other type gives false.
        intent.putExtra("subjective", paper.getType() == 20);
        intent.putExtra("pid", paper.getId());
        intent.putExtra("paper_info", paper);
        startActivity(intent);
    }

    public void onMyCardClick(View v) {
        Intent intent = new Intent(context, PaperReviewCardActivity.class);
        intent.putExtra("paper_info", paper);
        intent.putExtra("submitStop", paper.getSubmitDeadline() <= AppApplication.serverTime);
        startActivity(intent);
    }
}
