/*
 * onCreate reads the mode flags and sets status 2 when the card has nothing to submit. It builds
 * the card page and the pager, and registers one receiver for three answer broadcasts. It then
 * queues the paper detail request and, when "aid" is set, the answer detail request. Listeners and
 * the receiver call back through the static accessors: setAnswerDetail merges the answers into the
 * AnswerSheet and redraws the card images. Typing, marks and uploads change the sheet in place.
 * onSubmitClick turns it into JSON with Gson and sends a single POST. onDestroy cancels the tagged
 * requests and unregisters the receiver.
 */
package com.mellevia.study.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.tools.AnswerBroadcastReceiver;
import com.android.tools.AnswerCardAdapter;
import com.android.tools.AnswerDeleteClickListener;
import com.android.tools.AnswerDetailResponseListener;
import com.android.tools.AnswerPageChangeListener;
import com.android.tools.AnswerSubmitResponseListener;
import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.BasePagerAdapter;
import com.android.tools.DateFormats;
import com.android.tools.DialogFactory;
import com.android.tools.ErrorInfo;
import com.android.tools.EvaResponseListener;
import com.android.tools.FileUploader;
import com.android.tools.ImageInfo;
import com.android.tools.LoadingDialog;
import com.android.tools.MediaFileUtil;
import com.android.tools.PaperDetailResponseListener;
import com.android.tools.ReportResponseListener;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.tools.ResultCallback;
import com.android.tools.ToastHelper;
import com.android.volley.Request.Method;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.AnswerDetailModel;
import com.mellevia.study.data.model.AnswerDetailModel.Answer;
import com.mellevia.study.data.model.AnswerDetailModel.Question;
import com.mellevia.study.data.model.PaperDetailModel;
import com.mellevia.study.data.model.PaperModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingshifen.teacher.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages through a paper's questions to write an answer sheet ("anwser"), to view one ("aid"), to
 * evaluate one ("eva"), or, for the teacher ("isTeacherReview"), to write the paper's key. The
 * page after the last question is the answer card, with the submit (or evaluate) button and, while
 * the sheet is written, photos of the answers, taken or picked and uploaded at once.
 */
public class ExercisesAnswerActivity extends BaseActivity {

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;

    private final String className = ExercisesAnswerActivity.class.getName();
    private Context context;
    private ViewPager viewPager;
    private View correctView;
    private View cardPage;
    private View submitLayout;
    private AnswerCardAdapter cardAdapter;
    private AnswerCard answerCard;
    private AnswerPageChangeListener pageListener;
    private AnswerBroadcastReceiver receiver;
    private final QuestionPagerAdapter pagerAdapter = new QuestionPagerAdapter();
    private final AnswerSheet paperModel = new AnswerSheet();
    /**
     * Image urls shown on the card and sent as the "images" JSON on submit; setAnswerDetail adds
     * the urls the sheet was submitted with.
     */
    private final List<String> submittedUrls = new ArrayList<String>();
    /** The evaluator's marks of this visit, by question id. */
    private final Map<String, Integer> marks = new HashMap<String, Integer>();
    private PaperDetailModel paperDetail;
    private AnswerDetailModel answerDetail;
    private boolean answerLoaded;
    /**
     * submitStop counts only while answering; teacherReview and eva count only when not answering,
     * as the status check in onCreate shows.
     */
    private boolean answering, subjective, submitStop, teacherReview, eva;
    /**
     * 0 means the extra was absent. A zero aid skips the answer detail request and turns
     * evaluation off.
     */
    private long aid, pid;
    /**
     * Start page asked for by the "index" extra; listeners read it through getCurrentIndex.
     */
    private int currentIndex;
    private Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercises_answer);
        context = this;
        Intent intent = getIntent();
        answering = intent.getBooleanExtra("anwser", false);
        aid = intent.getLongExtra("aid", 0);
        pid = intent.getLongExtra("pid", 0);
        subjective = intent.getBooleanExtra("subjective", false);
        submitStop = intent.getBooleanExtra("submitStop", false);
        teacherReview = intent.getBooleanExtra("isTeacherReview", false);
        eva = intent.getBooleanExtra("eva", false);
        currentIndex = intent.getIntExtra("index", 0);
        PaperModel paper = (PaperModel) intent.getSerializableExtra("paper_info");
        // 2: the card has nothing to submit: the deadline has passed, or the sheet is only viewed
        if (answering ? submitStop : !teacherReview && !eva) {
            paperModel.status = 2;
        }
        correctView = findViewById(R.id.correct_view);
        cardPage = View.inflate(this, R.layout.answer_card_page, null);
        submitLayout = cardPage.findViewById(R.id.submit_layout);
        // isWriting reads the status, so this must run after the status above is set; the photo
        // button shows only while writing.
        cardPage.findViewById(R.id.answer_photo).setVisibility(isWriting() ? View.VISIBLE : View.GONE);
        cardAdapter = new AnswerCardAdapter(this);
        ((GridView) cardPage.findViewById(R.id.card_grid)).setAdapter(cardAdapter);
        answerCard = new AnswerCard();
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        pageListener = new AnswerPageChangeListener(this);
        viewPager.setOnPageChangeListener(pageListener);
        setRightText(R.string.paper_answer_card);
        // The jump-to-card button stays hidden until setActionVisible(true) is called.
        setActionVisible(false);
        if (paper != null) {
            setTitleText(paper.getTitle());
        }
        // One receiver takes all three actions: upload done (onActivityResult), card image tapped
        // (AnswerCard) and answer edited (the question page's text watcher). It is registered
        // before any request is queued.
        receiver = new AnswerBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter("com.pingshifen.teacher.submit_answer_complete");
        filter.addAction("com.pingshifen.teacher.select_history_answer_complete");
        filter.addAction("com.pingshifen.teacher.select_answer_complete");
        registerReceiver(receiver, filter);

        LoadingDialog.show(context, R.string.dialog_wait_ing);
        // The paper id is appended to the url path, so a missing "pid" extra asks for id 0.
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.PAPER_DETAIL + pid, RequestParams.newParams(),
                new PaperDetailResponseListener(this), null, true);
        RequestHelper.addRequest(apiRequest, className);
        // setAnswerDetail calls applyAnswers, and setQuestionIds calls it again after building the
        // question list. The answers therefore merge whether they come before or after the
        // questions are set.
        if (aid != 0) {
            apiRequest = new ApiRequest(Method.GET, ApiUrls.ANSWER_DETAIL + aid, RequestParams.newParams(),
                    new AnswerDetailResponseListener(this), null, true);
            RequestHelper.addRequest(apiRequest, className);
        }
    }

    @Override
    protected void onDestroy() {
        RequestHelper.cancelAll(className);
        // onCreate always registers the receiver, so it is unregistered without a check.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /** The card's titles go to the title bar. */
    @Override
    public void setTitle(int titleId) {
        setTitleText(getString(titleId));
    }

    /** The title bar's button that jumps to the answer card. */
    public void setActionVisible(boolean visible) {
        findViewById(R.id.title_right).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRightClick(View v) {
        // Pages 0 to n-1 are questions, so the card's index equals the question count; e.g. with 5
        // questions the card is page 5.
        viewPager.setCurrentItem(paperModel.getQuestionList().size());
    }

    /** The evaluator marks the current question right or wrong, then goes on to the next. */
    public void onMarkClick(View v) {
        int current = viewPager.getCurrentItem();
        Question question = paperModel.getQuestion(current);
        // The right-mark button scores 10 and any other button scores 0.
        int score = v.getId() == R.id.mark_right ? 10 : 0;
        // An unanswered question gets an empty Answer so the score has somewhere to go.
        if (question.getAnswer() == null) {
            question.setAnswer(new Answer(null, null));
        }
        question.getAnswer().setScore(score);
        // Keys are the question id as text, e.g. {"17":10}, which is the JSON sent as "marks" on
        // evaluation.
        marks.put(String.valueOf(question.getId()), score);
        // getItemPosition returns POSITION_NONE, so the refresh redraws the score line. Moving on
        // from the last question lands on the card.
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(current + 1);
    }

    public void onDeleteClick(View v) {
        // AnswerDeleteClickListener does the deletion once OK is pressed.
        ToastHelper.showConfirm(context, R.string.app_name_exp, getString(R.string.answer_delete_confirm),
                R.string.ok, R.string.cancel, new AnswerDeleteClickListener(this), null);
    }

    /** Reports a problem with the current question, with a description typed in a dialog. */
    public void onReportClick(View v) {
        final EditText input = new EditText(context);
        input.setHint(R.string.answer_report_hint);
        // The typed text is read only when OK is pressed, and an empty description is still sent.
        new AlertDialog.Builder(context).setTitle(R.string.answer_report).setView(input)
                .setPositiveButton(R.string.ok, (dialog, which) -> report(input.getText().toString()))
                .setNegativeButton(R.string.cancel, null).show();
    }

    private void report(String content) {
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        Map<String, String> params = RequestParams.newParams();
        params.put("pid", pid + "");
        // aid is 0 when no answer sheet was passed in.
        params.put("aid", aid + "");
        // The current page index is used as a question index, so this applies to question pages
        // only.
        params.put("qid", paperModel.getQuestion(viewPager.getCurrentItem()).getId() + "");
        params.put("content", content);
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.ANSWER_REPORT, params, new ReportResponseListener(this), null, true);
        RequestHelper.addRequest(apiRequest, className);
    }

    /** The sheet is being written: answers can be typed, deleted and photographed. */
    private boolean isWriting() {
        // Writing needs a card that can still be submitted (status not 2), plus answering or a
        // teacher review; eva alone never writes.
        return paperModel.getStatus() != 2 && (answering || teacherReview);
    }

    /** The card's photo button: item 0 takes a photo, item 1 picks one. */
    public void onPhotoClick(View v) {
        // Items come from R.array.profile_photo_options; any item other than 0 picks from the
        // gallery.
        DialogFactory.create(context).setItems(R.array.profile_photo_options, (dialog, which) -> {
            if (which == 0) {
                // The returned uri is kept for onActivityResult, which reads the camera's file
                // from its path.
                photoUri = MediaFileUtil.takePhoto(this, REQUEST_CAMERA);
            } else {
                MediaFileUtil.choosePhoto(this, REQUEST_GALLERY);
            }
        }).show();
    }

    /** The photo is uploaded; its url goes to the card through the submit_answer_complete broadcast. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled photo or pick does nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        File file;
        try {
            // A camera result is already a file at photoUri, while a gallery result is first
            // copied to a media file. A failed copy returns silently before any dialog is shown.
            file = requestCode == REQUEST_CAMERA ? new File(photoUri.getPath()) : MediaFileUtil.copyToMediaFile(context, data.getData());
        } catch (IOException e) {
            return;
        }
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        // Both success and error dismiss the wait dialog, and progress is ignored. The upload
        // carries the class-name tag like the requests do.
        FileUploader.upload(file, new ImageInfo(), new ResultCallback() {
            @Override
            public void onSuccess(String url) {
                LoadingDialog.dismiss();
                sendBroadcast(new Intent("com.pingshifen.teacher.submit_answer_complete").putExtra("url", url));
            }

            @Override
            public void onProgress(String progress, int totalSize, int finishedSize) {
            }

            @Override
            public void onError(String error, ErrorInfo errorInfo) {
                LoadingDialog.dismiss();
                ToastHelper.showToast(context, error);
            }
        }, className);
    }

    /** The card's button: sends the evaluation of the sheet, or submits the written answers. */
    public void onSubmitClick(View v) {
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        Map<String, String> params = RequestParams.newParams();
        ApiRequest apiRequest;
        // Evaluation needs eva and a nonzero aid (isEvaEnabled already checks eva). Every other
        // case submits the written answers, including a teacher writing the key.
        if (isEvaEnabled(this) && eva) {
            params.put("aid", aid + "");
            // Scores that came with the sheet but were not marked again on this visit are left out
            // of this JSON.
            params.put("marks", new Gson().toJson(marks));
            apiRequest = new ApiRequest(Method.POST, ApiUrls.ANSWER_EVA, params, new EvaResponseListener(this), null, true);
        } else {
            Map<String, String> answers = new HashMap<String, String>();
            for (Question question : paperModel.getQuestionList()) {
                // Questions without an answer or without content are skipped, so a blank question
                // sends no key; e.g. answers to 3 and 7 give {"3":"A","7":"text"}.
                if (question.getAnswer() != null && question.getAnswer().getContent() != null) {
                    answers.put(String.valueOf(question.getId()), question.getAnswer().getContent());
                }
            }
            params.put("pid", pid + "");
            params.put("answers", new Gson().toJson(answers));
            // Every card image url goes into one JSON array, including those the sheet was
            // submitted with before.
            params.put("images", new Gson().toJson(submittedUrls));
            apiRequest = new ApiRequest(Method.POST, ApiUrls.ANSWER_SUBMIT, params, new AnswerSubmitResponseListener(this), null, true);
        }
        RequestHelper.addRequest(apiRequest, className);
    }

    public static Context getContext(ExercisesAnswerActivity activity) {
        return activity.context;
    }

    public static ViewPager getViewPager(ExercisesAnswerActivity activity) {
        return activity.viewPager;
    }

    public static AnswerSheet getPaperModel(ExercisesAnswerActivity activity) {
        return activity.paperModel;
    }

    /**
     * Only the activity's copy is set here. questionPage reads the AnswerSheet's own paperDetail,
     * so that one must also be set before question pages are built.
     */
    public static void setPaperDetail(ExercisesAnswerActivity activity, PaperDetailModel paperDetail) {
        activity.paperDetail = paperDetail;
    }

    public static PaperDetailModel getPaperDetail(ExercisesAnswerActivity activity) {
        return activity.paperDetail;
    }

    /** Stores the sheet and shows its answers and the images it was submitted with. */
    public static void setAnswerDetail(ExercisesAnswerActivity activity, AnswerDetailModel answerDetail) {
        activity.answerDetail = answerDetail;
        // Urls are appended rather than replaced, so a second call lists them again.
        if (answerDetail.getImages() != null) {
            activity.submittedUrls.addAll(answerDetail.getImages());
        }
        // Both calls read the fields set above, so they must come last.
        activity.paperModel.applyAnswers();
        activity.answerCard.refresh();
    }

    public static AnswerDetailModel getAnswerDetail(ExercisesAnswerActivity activity) {
        return activity.answerDetail;
    }

    public static void setAnswerLoaded(ExercisesAnswerActivity activity, boolean answerLoaded) {
        activity.answerLoaded = answerLoaded;
    }

    public static boolean isAnswerLoaded(ExercisesAnswerActivity activity) {
        return activity.answerLoaded;
    }

    public static int getCurrentIndex(ExercisesAnswerActivity activity) {
        return activity.currentIndex;
    }

    public static boolean isReviewMode(ExercisesAnswerActivity activity) {
        return activity.teacherReview;
    }

    public static boolean isEvaMode(ExercisesAnswerActivity activity) {
        return activity.eva;
    }

    /** A written sheet is there to evaluate. */
    public static boolean isEvaEnabled(ExercisesAnswerActivity activity) {
        return activity.eva && activity.aid != 0;
    }

    /** The teacher has evaluated the sheet: it is marked no more. */
    public static boolean isFinished(ExercisesAnswerActivity activity) {
        // False until the answer detail has loaded.
        return activity.answerDetail != null && activity.answerDetail.getStatus() == 20;
    }

    public static long getAnswerId(ExercisesAnswerActivity activity) {
        return activity.aid;
    }

    public static View getCorrectView(ExercisesAnswerActivity activity) {
        return activity.correctView;
    }

    public static View getSubmitLayout(ExercisesAnswerActivity activity) {
        return activity.submitLayout;
    }

    public static AnswerCardAdapter getCardAdapter(ExercisesAnswerActivity activity) {
        return activity.cardAdapter;
    }

    public static List<String> getSubmittedUrls(ExercisesAnswerActivity activity) {
        return activity.submittedUrls;
    }

    public static AnswerCard getAnswerCard(ExercisesAnswerActivity activity) {
        return activity.answerCard;
    }

    public static void updateAnswerState(ExercisesAnswerActivity activity) {
        // Only the card grid is redrawn; the question pages are not refreshed here.
        activity.cardAdapter.notifyDataSetChanged();
    }

    /** Drops the answer with this id from its question. */
    public static void deleteAnswer(ExercisesAnswerActivity activity, Long answerId) {
        for (Question question : activity.paperModel.getQuestionList()) {
            // Every question whose answer has this id loses it, not just the first; a null
            // answerId throws at equals.
            if (question.getAnswer() != null && answerId.equals(question.getAnswer().getId())) {
                question.setAnswer(null);
            }
        }
        // Pages are rebuilt so the cleared input shows, then the card grid follows.
        activity.pagerAdapter.notifyDataSetChanged();
        updateAnswerState(activity);
    }

    /** The sheet being written or read: the paper's questions, each with its answer. */
    public class AnswerSheet {
        private PaperDetailModel paperDetail;
        private List<Question> questionList = new ArrayList<Question>();
        /**
         * Within this class only onCreate sets it; otherwise it stays 0.
         */
        private int status;

        public void setPaperDetail(PaperDetailModel paperDetail) {
            this.paperDetail = paperDetail;
        }

        public PaperDetailModel getPaperDetail() {
            return paperDetail;
        }

        public void setQuestionIds(List<Long> questionIds) {
            // Each id becomes a bare Question, in the given order. setData refreshes the pager,
            // then applyAnswers merges any answers already loaded.
            List<Question> questions = new ArrayList<Question>();
            for (Long id : questionIds) {
                questions.add(new Question(id));
            }
            setData(questions);
            applyAnswers();
        }

        public List<Question> getQuestionList() {
            return questionList;
        }

        public Question getQuestion(int index) {
            return questionList.get(index);
        }

        /** Puts a score on the answer to the question. */
        public void setAnswer(Long questionId, int score) {
            for (Question question : questionList) {
                // Questions with no answer are skipped, so a score for an unanswered question is
                // lost; unlike onMarkClick, nothing goes into marks.
                if (question.getId().equals(questionId) && question.getAnswer() != null) {
                    question.getAnswer().setScore(score);
                }
            }
        }

        public void setData(List<Question> questions) {
            // null becomes an empty list, which the pager shows as no pages at all, not even the
            // card.
            questionList = questions == null ? new ArrayList<Question>() : questions;
            pagerAdapter.notifyDataSetChanged();
            // The pages under the current index changed, so the page listener is told about it
            // again.
            pageListener.onPageSelected(viewPager.getCurrentItem());
        }

        /** 2 when the card has nothing to submit. */
        public int getStatus() {
            return status;
        }

        void applyAnswers() {
            // Matching is by question id. A question with no match keeps its current answer,
            // including one typed on this screen.
            if (answerDetail == null || answerDetail.getQuestionList() == null) {
                return;
            }
            for (Question question : questionList) {
                for (Question answered : answerDetail.getQuestionList()) {
                    if (answered.getId().equals(question.getId())) {
                        question.setAnswer(answered.getAnswer());
                    }
                }
            }
            pagerAdapter.notifyDataSetChanged();
            pageListener.onPageSelected(viewPager.getCurrentItem());
        }
    }

    /** The card's images: those submitted with the sheet, each opening the photo viewer. */
    public class AnswerCard {

        public void refresh() {
            LinearLayout images = (LinearLayout) cardPage.findViewById(R.id.card_images);
            // The old thumbnails are cleared first, so each refresh shows the current list once.
            images.removeAllViews();
            // Each thumbnail is a 64 dp square, converted to pixels for the device.
            int size = DateFormats.dpToPx(context, 64);
            for (final String url : submittedUrls) {
                ImageView image = new ImageView(context);
                ImageLoader.getInstance().displayImage(url, image, AppApplication.getInstance().displayOptions);
                // A tap sends the url on select_history_answer_complete instead of opening the
                // viewer here.
                image.setOnClickListener(v -> sendBroadcast(new Intent("com.pingshifen.teacher.select_history_answer_complete").putExtra("url", url)));
                images.addView(image, size, size);
            }
        }

        public void showHistoryAnswer(String url) {
            Intent intent = new Intent(context, PhotoViewerActivity.class);
            intent.putStringArrayListExtra("urls", new ArrayList<String>(submittedUrls));
            // The viewer gets the whole list and starts at the tapped url; an unknown url (indexOf
            // gives -1) starts at 0.
            intent.putExtra("index", Math.max(0, submittedUrls.indexOf(url)));
            startActivity(intent);
        }
    }

    /** One page per question, then the answer card. */
    private class QuestionPagerAdapter extends BasePagerAdapter {

        @Override
        public int getCount() {
            int size = paperModel.getQuestionList().size();
            // Question pages plus one card page, e.g. 5 questions give 6 pages; with no questions
            // there is no card either.
            return size == 0 ? 0 : size + 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged rebuild all pages, which is how text,
            // scores and removals reach the screen.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The card page is a single view reused on every visit, so it is detached from any old
            // parent before it is added.
            View page = position == paperModel.getQuestionList().size() ? cardPage : questionPage(position);
            if (page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            page.setTag(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        private View questionPage(int position) {
            final Question question = paperModel.getQuestion(position);
            Answer answer = question.getAnswer();
            // A fresh view is built on every call, so the text watcher below is attached once per
            // page built.
            View page = View.inflate(context, R.layout.answer_question_page, null);
            ((TextView) page.findViewById(R.id.question_number)).setText(getString(R.string.answer_question, position + 1)
                    + " " + paperModel.getPaperDetail().getQuestionContent(position));
            ((TextView) page.findViewById(R.id.answer_score)).setText(answer == null || answer.getScore() == null
                    ? getString(R.string.answer_unmarked) : getString(R.string.answer_score, answer.getScore()));
            boolean writing = isWriting();
            page.findViewById(R.id.answer_delete).setVisibility(writing ? View.VISIBLE : View.GONE);
            EditText input = (EditText) page.findViewById(R.id.answer_input);
            // setText runs before the watcher is added, so filling the field is not taken as an
            // edit.
            input.setText(answer == null ? "" : answer.getContent());
            input.setEnabled(writing);
            // an objective answer is a short choice
            input.setSingleLine(!subjective);
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (question.getAnswer() == null) {
                        // The first keystroke on an unanswered question creates its Answer, so
                        // onSubmitClick will include it.
                        question.setAnswer(new Answer(question.getId(), null));
                    }
                    question.getAnswer().setContent(s.toString());
                    // The broadcast goes out on every keystroke, not only when the answer is
                    // finished.
                    sendBroadcast(new Intent("com.pingshifen.teacher.select_answer_complete"));
                }
            });
            return page;
        }
    }
}
