/*
 * onCreate builds the creation page by hand and starts a countdown to a default deadline. It then
 * calls loadQuestions, which registers the get_question_list_by_id receiver and asks for question
 * ids. The listener classes fill and trim the pager through the static accessors and helpers such
 * as submitQuestionIds and deleteQuestion. The change, report and delete buttons act on the
 * current page. onCreateClick posts the title, the type, the deadline and the ids of the pages
 * still in the adapter. onDestroy stops the timer, the receiver and every request under the
 * class-name tag.
 */
package com.mellevia.study.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.CountDownTickListener;
import com.android.tools.CountdownCallback;
import com.android.tools.CountdownView;
import com.android.tools.CreatePaperResponseListener;
import com.android.tools.DateFormats;
import com.android.tools.ExercisesCountdownListener;
import com.android.tools.ExercisesDialogClickListener;
import com.android.tools.ExercisesListResponseListener;
import com.android.tools.ExercisesPageChangeListener;
import com.android.tools.ExercisesPagerAdapter;
import com.android.tools.ExercisesQuestionListReceiver;
import com.android.tools.ExercisesReportResponseListener;
import com.android.tools.LoadingDialog;
import com.android.tools.PaperListResponseListener;
import com.android.tools.QuestionListResponseListener;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.tools.TimePickerHelper;
import com.android.tools.ToastHelper;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.mellevia.study.data.model.CourseInfoModel;
import com.mellevia.study.data.model.ExercisesModel;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.QuestionIdChangeModel;
import com.mellevia.study.data.model.QuestionSelectModel;
import com.pingshifen.teacher.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The paper of a course item ("paper_info") for the group "group_info", before it is created: the
 * server picks the item's questions, one page each (changed, reported or dropped from the page's
 * buttons); the page after the last names the paper and its deadline (with the time left) and
 * creates it.
 */
public class ExercisesActivity extends BaseActivity implements CountdownCallback {

    private Context context;
    private final String className = ExercisesActivity.class.getName();
    private GroupModel group;
    /**
     * Read from the "subjective" extra; true gives the code 20 and false gives 10, both in the
     * question search and in the created paper's type.
     */
    private boolean subjective;
    private CourseInfoModel paperModel;
    private ViewPager viewPager;
    private ExercisesPagerAdapter adapter;
    private ViewPager.OnPageChangeListener pageListener;
    private TextView titleView;
    private CountdownView countdownView;
    private long deadline;
    /**
     * Only one countdown runs at a time: onConfirm cancels this one before it starts the next.
     */
    private CountDownTimer timer;
    /**
     * Built in loadQuestions; getQuestionCount and the change button read it, so they rely on
     * loadQuestions having run.
     */
    private QuestionSelectModel selectModel;
    private final List<QuestionIdChangeModel> questionList = new ArrayList<QuestionIdChangeModel>();
    private final List<Long> questionIds = new ArrayList<Long>();
    private BroadcastReceiver receiver;

    public static Context getContext(ExercisesActivity activity) {
        return activity.context;
    }

    public static ViewPager getViewPager(ExercisesActivity activity) {
        return activity.viewPager;
    }

    public static ExercisesPagerAdapter getPaperAdapter(ExercisesActivity activity) {
        return activity.adapter;
    }

    public static CourseInfoModel getPaperModel(ExercisesActivity activity) {
        return activity.paperModel;
    }

    public static TextView getTitleView(ExercisesActivity activity) {
        return activity.titleView;
    }

    public static CountdownView getCountdownView(ExercisesActivity activity) {
        return activity.countdownView;
    }

    public static List<QuestionIdChangeModel> getQuestionList(ExercisesActivity activity) {
        return activity.questionList;
    }

    /** Takes the ids of the question slots filled so far. */
    public static void loadQuestionIds(ExercisesActivity activity) {
        // The list is cleared first, so repeated calls don't pile up ids. Order follows
        // questionList, e.g. slots 7, 3, 9 give [7, 3, 9].
        activity.questionIds.clear();
        for (QuestionIdChangeModel change : activity.questionList) {
            activity.questionIds.add(change.getId());
        }
    }

    public static List<Long> getQuestionIds(ExercisesActivity activity) {
        return activity.questionIds;
    }

    public static int getQuestionCount(ExercisesActivity activity) {
        // Reads selectModel, so it is valid only after loadQuestions.
        return activity.selectModel.getCount();
    }

    /** Loads the questions of the ids as the paper's pages. */
    public static void submitQuestionIds(ExercisesActivity activity, List<Long> ids) {
        // All ids go out in one GET, and PaperListResponseListener takes the reply.
        activity.requestQuestions(ids, new PaperListResponseListener(activity));
    }

    /** Drops the page of the question from the paper. */
    public static void deleteQuestion(ExercisesActivity activity, long id) {
        activity.removeQuestion(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercises);
        context = this;
        group = getIntent().getParcelableExtra("group_info");
        subjective = getIntent().getBooleanExtra("subjective", false);
        paperModel = getIntent().getParcelableExtra("paper_info");
        // The creation page is inflated here rather than by the adapter, so its title, countdown
        // and deadline views can be kept in fields before the pager exists.
        View createPage = View.inflate(this, R.layout.paper_create_page, null);
        titleView = (TextView) createPage.findViewById(R.id.paper_title);
        countdownView = (CountdownView) createPage.findViewById(R.id.countdown);
        // a day from now until the teacher picks the deadline
        deadline = System.currentTimeMillis() + 86400000L;
        ((TextView) createPage.findViewById(R.id.deadline)).setText(DateFormats.format(deadline));
        // The first countdown runs for the day until the default deadline and uses the
        // not-yet-picked tick listener; onConfirm replaces it.
        timer = CountdownCallback.start(deadline - System.currentTimeMillis(), tickCallback(false));
        adapter = new ExercisesPagerAdapter(this, createPage);
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(adapter);
        // Kept in a field so removeQuestion can replay onPageSelected after it drops a page.
        pageListener = pageChangeListener();
        viewPager.setOnPageChangeListener(pageListener);
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        // Called last, once the adapter and pager exist, since the replies it starts are applied
        // to them.
        loadQuestions();
    }

    /** The countdown's ticks, before (false) and after (true) a deadline is picked. */
    CountdownCallback tickCallback(boolean picked) {
        return picked ? new ExercisesCountdownListener(this) : new CountDownTickListener(this);
    }

    ViewPager.OnPageChangeListener pageChangeListener() {
        return new ExercisesPageChangeListener(this);
    }

    /** Asks the server to pick the item's questions; the reply broadcasts get_question_list_by_id. */
    void loadQuestions() {
        // The receiver is registered before the request is queued, so it is in place before any
        // reply comes. onDestroy unregisters it.
        receiver = new ExercisesQuestionListReceiver(this);
        registerReceiver(receiver, new IntentFilter("com.pingshifen.teacher.get_question_list_by_id"));
        // The second argument is 20 for subjective and 10 otherwise, the same codes onCreateClick
        // sends as the paper type.
        selectModel = new QuestionSelectModel(paperModel, subjective ? 20 : 10);
        Map<String, String> params = RequestParams.newParams();
        params.put("cid", selectModel.getCourseId() + "");
        params.put("iid", selectModel.getItemId() + "");
        params.put("type", selectModel.getType() + "");
        params.put("count", selectModel.getCount() + "");
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.QUESTION_IDS, params,
                new QuestionListResponseListener(this, selectModel), null, true);
        RequestHelper.addRequest(apiRequest, className);
    }

    void requestQuestions(List<Long> ids, Response.Listener<String> listener) {
        Map<String, String> params = RequestParams.newParams();
        // The ids go as one comma list, e.g. [5, 8, 13] becomes "5,8,13"; an empty list sends an
        // empty string.
        params.put("ids", TextUtils.join(",", ids));
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.QUESTION_GET, params, listener, null, true);
        RequestHelper.addRequest(apiRequest, className);
    }

    void removeQuestion(long id) {
        List<ExercisesModel> data = adapter.getData();
        // Only the first page with a matching id is removed; an id that is on no page removes
        // nothing.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == id) {
                adapter.remove(i);
                break;
            }
        }
        // When no question page is left the screen closes. Otherwise onPageSelected is replayed
        // for the current index, which may now show a different question.
        if (data.isEmpty()) {
            finish();
        } else {
            pageListener.onPageSelected(viewPager.getCurrentItem());
        }
    }

    /**
     * Ids of the questions on the pages, in page order; both the change request's exclude list and
     * the created paper use it.
     */
    private List<Long> pageIds() {
        List<Long> ids = new ArrayList<Long>();
        for (ExercisesModel question : adapter.getData()) {
            ids.add(question.getId());
        }
        return ids;
    }

    /** setTitle(int) goes to the title bar. */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        setTitleText(title.toString());
    }

    /** Swaps the question of the current page for another of the item. */
    public void onChangeClick(View v) {
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        Map<String, String> params = RequestParams.newParams();
        params.put("cid", selectModel.getCourseId() + "");
        params.put("iid", selectModel.getItemId() + "");
        params.put("type", selectModel.getType() + "");
        // The request asks for one question, from the first result page, leaving out every id
        // already in the paper.
        params.put("page", "1");
        params.put("size", "1");
        params.put("exclude", TextUtils.join(",", pageIds()));
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.QUESTION_LIST, params,
                new ExercisesListResponseListener(this, viewPager.getCurrentItem()), null, true);
        RequestHelper.addRequest(apiRequest, className);
    }

    /** Reports a fault in the current page's question. */
    public void onCorrectClick(View v) {
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        Map<String, String> params = RequestParams.newParams();
        params.put("qid", adapter.getItem(viewPager.getCurrentItem()).getId() + "");
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.QUESTION_REPORT, params, reportListener(), null, true);
        RequestHelper.addRequest(apiRequest, className);
    }

    Response.Listener<String> reportListener() {
        return new ExercisesReportResponseListener(this);
    }

    public void onDeleteClick(View v) {
        // The page is dropped only after OK in the dialog, which ExercisesDialogClickListener
        // handles.
        confirmDelete(new ExercisesDialogClickListener(this));
    }

    AlertDialog confirmDelete(DialogInterface.OnClickListener onDelete) {
        return ToastHelper.showConfirm(context, R.string.app_name_exp, getString(R.string.question_delete_confirm),
                R.string.ok, R.string.cancel, onDelete, null);
    }

    public void onDeadlineClick(View v) {
        // The tapped view is cast to TextView, so the deadline click must come from a TextView.
        // The activity itself is the callback that gets onConfirm.
        TimePickerHelper.getInstance().show(context, (TextView) v, this);
    }

    /** The picked deadline; the countdown starts over from it. */
    @Override
    public void onConfirm(long millis) {
        deadline = millis;
        // Cancelling before starting again keeps a single timer; the new one uses the listener for
        // a picked deadline.
        timer.cancel();
        timer = CountdownCallback.start(deadline - System.currentTimeMillis(), tickCallback(true));
    }

    public void onCreateClick(View v) {
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        Map<String, String> params = RequestParams.newParams();
        params.put("gid", group.getId() + "");
        params.put("title", titleView.getText().toString().trim());
        params.put("type", subjective ? "20" : "10");
        // The deadline goes in whole seconds, e.g. 1700000000123 ms sends "1700000000".
        params.put("time", "" + (int) (deadline / 1000));
        // The paper gets the questions still on its pages at this moment, in page order.
        params.put("questionIds", TextUtils.join(",", pageIds()));
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.PAPER_CREATE, params, createListener(), null, true);
        RequestHelper.addRequest(apiRequest, className);
    }

    Response.Listener<String> createListener() {
        return new CreatePaperResponseListener(this);
    }

    @Override
    protected void onDestroy() {
        // onCreate always sets timer, so it is cancelled without a check; receiver is set only
        // once loadQuestions has run.
        timer.cancel();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        RequestHelper.cancelAll(className);
        super.onDestroy();
    }
}
