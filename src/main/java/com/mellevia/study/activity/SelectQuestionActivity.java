/*
 * Pages through the questions of one course item with GET requests of PAGE_SIZE each, filtered by
 * a numeric type, and lists them by content. The loading flag is set by loadQuestions and cleared
 * by setHasMore or setRefreshing(false); page only moves through increasePage. A broadcast
 * receiver for the add-question and remove-question actions is registered in onCreate and
 * unregistered in onDestroy, which also cancels pending requests tagged with className. The picked
 * count shown on screen is read from the size of the static selectedQuestionIds of
 * PublishPaperVosActivity.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.LoadingDialog;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.tools.SelectQuestionErrorListener;
import com.android.tools.SelectQuestionReceiver;
import com.android.tools.SelectQuestionResponseListener;
import com.android.tools.SelectQuestionScrollListener;
import com.android.tools.TextListAdapter;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.CourseInfoModel;
import com.mellevia.study.data.model.ExercisesModel;
import com.pingshifen.teacher.R;

import java.util.Map;

/**
 * The question bank of one course item ("paper_info"), page by page; a question opens its detail
 * where it is picked; the picked count opens the preview of the paper (ExercisesVosActivity).
 */
public class SelectQuestionActivity extends BaseActivity {

    /**
     * The number of questions requested per page, sent as "size".
     */
    private static final int PAGE_SIZE = 20;

    private Context context;
    private final String className = SelectQuestionActivity.class.getName();
    private CourseInfoModel item;
    /**
     * Either 10 or 20, chosen in onCreate from the "subjective" extra.
     */
    private int type;
    private TextListAdapter<ExercisesModel> adapter;
    private TextView selectedCountView;
    private int page = 1;
    private boolean loading;
    private boolean hasMore;
    private final SelectQuestionReceiver receiver = new SelectQuestionReceiver(this);

    public static TextView getSelectedCountView(SelectQuestionActivity activity) {
        return activity.selectedCountView;
    }

    public static TextListAdapter<ExercisesModel> getAdapter(SelectQuestionActivity activity) {
        return activity.adapter;
    }

    public static int getPage(SelectQuestionActivity activity) {
        return activity.page;
    }

    public static void increasePage(SelectQuestionActivity activity) {
        activity.page++;
    }

    public static int getPageSize(SelectQuestionActivity activity) {
        return PAGE_SIZE;
    }

    /** Called after every page that arrived, so it also ends the loading. */
    public static void setHasMore(SelectQuestionActivity activity, boolean hasMore) {
        activity.hasMore = hasMore;
        activity.loading = false;
    }

    /**
     * Only sets loading; unlike setHasMore, it leaves hasMore as it was.
     */
    public static void setRefreshing(SelectQuestionActivity activity, boolean refreshing) {
        activity.loading = refreshing;
    }

    public static boolean isLoading(SelectQuestionActivity activity) {
        return activity.loading;
    }

    public static boolean hasMore(SelectQuestionActivity activity) {
        return activity.hasMore;
    }

    /**
     * The course id is the id of the item's subject, not of the item itself; both getters need
     * onCreate to have read "paper_info".
     */
    public static long getCourseId(SelectQuestionActivity activity) {
        return activity.item.getSubject().getId();
    }

    public static long getItemId(SelectQuestionActivity activity) {
        return activity.item.getId();
    }

    public static int getQuestionType(SelectQuestionActivity activity) {
        return activity.type;
    }

    /** Asks for the next page of the course's item's questions of the type. */
    public static void loadQuestions(SelectQuestionActivity activity, long courseId, long itemId, int type) {
        // Set at once, so isLoading reports true until setHasMore or setRefreshing(false) clears
        // it. The request uses activity.page as it stands, so a caller wanting the next page must
        // call increasePage first.
        activity.loading = true;
        Map<String, String> params = RequestParams.newParams();
        params.put("cid", courseId + "");
        params.put("iid", itemId + "");
        params.put("type", type + "");
        params.put("page", activity.page + "");
        params.put("size", PAGE_SIZE + "");
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.QUESTION_LIST, params,
                new SelectQuestionResponseListener(activity), new SelectQuestionErrorListener(activity), true);
        RequestHelper.addRequest(apiRequest, activity.className);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_list);
        context = this;
        item = getIntent().getParcelableExtra("paper_info");
        // The boolean "subjective" extra, counted as false when absent, picks 20; otherwise the
        // type is 10.
        type = getIntent().getBooleanExtra("subjective", false) ? 20 : 10;
        setTitleText(getString(R.string.question_select));
        setRightText(R.string.question_find_by_id);
        selectedCountView = (TextView) findViewById(R.id.selected_count);
        // Filled once here from the size of PublishPaperVosActivity.selectedQuestionIds; this
        // class never rewrites it afterwards.
        selectedCountView.setText(getString(R.string.publish_selected_count, PublishPaperVosActivity.selectedQuestionIds.size()));
        selectedCountView.setVisibility(View.VISIBLE);
        selectedCountView.setOnClickListener(v -> {
            // A copy of the intent that started this screen, so "paper_info", "subjective" and
            // every other extra go along to ExercisesVosActivity.
            Intent intent = new Intent(getIntent());
            intent.setClass(context, ExercisesVosActivity.class);
            startActivity(intent);
        });
        adapter = new TextListAdapter<ExercisesModel>(this, question -> question.getContent());
        ListView listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new SelectQuestionScrollListener(this));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(context, QuestionDetailActivity.class);
            // The ExercisesModel at the tapped row is passed on as the "question" extra.
            intent.putExtra("question", adapter.getItem(position));
            startActivity(intent);
        });
        // One receiver handles both actions; it is registered here and unregistered in onDestroy,
        // so it stays live for the whole life of the activity, including while the screen is in
        // the background.
        IntentFilter filter = new IntentFilter("com.pingshifen.teacher.add_question");
        filter.addAction("com.pingshifen.teacher.remove_question");
        registerReceiver(receiver, filter);
        // The dialog is not closed anywhere in this class.
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        // The first request, made while page is still 1.
        loadQuestions(this, getCourseId(this), getItemId(this), type);
    }

    /** The title bar's right button: a question looked up by its id. */
    @Override
    public void onRightClick(View v) {
        startActivity(new Intent(context, QuestionTestActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in onCreate; requests under className are then cancelled so
        // that none is left pending for this screen.
        unregisterReceiver(receiver);
        RequestHelper.cancelAll(className);
        super.onDestroy();
    }
}
