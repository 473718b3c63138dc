/*
 * Shows the review card for one answer sheet. onCreate requests the paper. Once the paper is in,
 * loadData requests the sheet and its evaluation record at the same time. The response listeners
 * store models and fill views through the static accessors, e.g. setPaper, setAnswerDetail,
 * setEvaRecord and updateRecordView. All requests carry this screen's tag, so onDestroy cancels
 * whichever are still pending.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.android.tools.AnswerCardAdapter;
import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.AppealRecordView;
import com.android.tools.LoadingDialog;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.tools.ReviewAnswerErrorListener;
import com.android.tools.ReviewAnswerResponseListener;
import com.android.tools.ReviewCardItemClickListener;
import com.android.tools.ReviewPaperErrorListener;
import com.android.tools.ReviewPaperResponseListener;
import com.android.tools.ReviewRecordErrorListener;
import com.android.tools.ReviewRecordResponseListener;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.AnswerDetailModel;
import com.mellevia.study.data.model.EvaRecordModel;
import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.teacher.R;

import java.util.Map;

/**
 * The review card of an answer sheet ("aid", else the user's own sheet of "paper_info"): a grid of
 * its questions with their scores, the evaluation record, and the problems reported on the paper.
 * A cell opens that question in ExercisesAnswerActivity.
 */
public class PaperReviewCardActivity extends BaseActivity {

    private final String className = PaperReviewCardActivity.class.getName();
    private Context context;
    private PaperModel paper;
    /**
     * 0 means no sheet id was passed. The field stays 0, and getAid falls back to the loaded
     * sheet's id.
     */
    private long aid;
    /**
     * False when the extra is absent; this class only hands it to the listeners through
     * getSubmitStop.
     */
    private boolean submitStop;
    private AnswerDetailModel answerDetail;
    private EvaRecordModel evaRecord;
    private View cardView;
    private View answerLayout;
    private GridView gridView;
    private AnswerCardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_review_card);
        context = this;
        paper = (PaperModel) getIntent().getSerializableExtra("paper_info");
        aid = getIntent().getLongExtra("aid", 0);
        submitStop = getIntent().getBooleanExtra("submitStop", false);
        setTitleText(getString(R.string.answer_my_card));
        cardView = findViewById(R.id.card_view);
        answerLayout = findViewById(R.id.answer_layout);
        gridView = (GridView) findViewById(R.id.card_grid);
        adapter = new AnswerCardAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ReviewCardItemClickListener(this));
        ((ViewGroup) findViewById(R.id.appeal_container)).addView(new AppealRecordView(this, paper.getId()));

        LoadingDialog.show(context, R.string.dialog_wait_ing);
        // The paper id goes in the URL; the params map carries only the common parameters.
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.REVIEW_PAPER + paper.getId(), RequestParams.newParams(),
                new ReviewPaperResponseListener(this), new ReviewPaperErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }

    @Override
    protected void onDestroy() {
        RequestHelper.cancelAll(className);
        super.onDestroy();
    }

    /** Loads the sheet and its evaluation record, once the paper is in. */
    public void loadData() {
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        Map<String, String> params = RequestParams.newParams();
        // Both requests below share this one map, so each carries pid.
        params.put("pid", paper.getId() + "");
        // With aid 0, both URLs end in 0, which is the case of the user's own sheet.
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.REVIEW_ANSWER + aid, params,
                new ReviewAnswerResponseListener(this), new ReviewAnswerErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
        // Sent right away rather than after the sheet arrives, so the two replies may come back in
        // either order.
        apiRequest = new ApiRequest(Method.GET, ApiUrls.REVIEW_RECORD + aid, params,
                new ReviewRecordResponseListener(this), new ReviewRecordErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }

    public static Context getContext(PaperReviewCardActivity activity) {
        return activity.context;
    }

    /** The sheet's id: the one asked for, else that of the user's own sheet once loaded. */
    public static long getAid(PaperReviewCardActivity activity) {
        // For example, opened with aid 0, this returns 0 until setAnswerDetail stores a sheet of
        // id 57, and 57 after that. A nonzero aid is always returned as is.
        if (activity.aid == 0 && activity.answerDetail != null) {
            return activity.answerDetail.getId();
        }
        return activity.aid;
    }

    public static PaperModel getPaper(PaperReviewCardActivity activity) {
        return activity.paper;
    }

    public static void setPaper(PaperReviewCardActivity activity, PaperModel paper) {
        activity.paper = paper;
        // Replaces the fixed label set in onCreate with the paper's own title.
        activity.setTitleText(paper.getTitle());
    }

    public static boolean getSubmitStop(PaperReviewCardActivity activity) {
        return activity.submitStop;
    }

    public static void setAnswerDetail(PaperReviewCardActivity activity, AnswerDetailModel answerDetail) {
        activity.answerDetail = answerDetail;
    }

    public static AnswerDetailModel getAnswerDetail(PaperReviewCardActivity activity) {
        return activity.answerDetail;
    }

    public static View getCardView(PaperReviewCardActivity activity) {
        return activity.cardView;
    }

    public static View getAnswerLayout(PaperReviewCardActivity activity) {
        return activity.answerLayout;
    }

    public static GridView getGridView(PaperReviewCardActivity activity) {
        return activity.gridView;
    }

    public static AnswerCardAdapter getAdapter(PaperReviewCardActivity activity) {
        return activity.adapter;
    }

    public static void setEvaRecord(PaperReviewCardActivity activity, EvaRecordModel evaRecord) {
        activity.evaRecord = evaRecord;
    }

    public static void updateRecordView(PaperReviewCardActivity activity) {
        // A null record, e.g. before its reply is stored, clears the text. Otherwise the string is
        // filled with the evaluation count, score and total, in that order.
        EvaRecordModel record = activity.evaRecord;
        ((TextView) activity.findViewById(R.id.record_text)).setText(record == null ? ""
                : activity.getString(R.string.answer_record, record.getEvaCount(), record.getScore(), record.getTotal()));
    }
}
