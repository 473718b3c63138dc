/*
 * Shows one question, built through QuestionViewFactory and placed in a container. The checkbox
 * starts checked when the question's id is already in PublishPaperVosActivity's static set, and
 * changes go to QuestionDetailCheckListener. The title bar's right button opens a confirm dialog.
 * reportQuestion sends the POST under this class's tag, and the listener classes reach the context
 * and the question through the static accessors.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.AppUtil;
import com.android.tools.LoadingDialog;
import com.android.tools.QuestionDetailCancelListener;
import com.android.tools.QuestionDetailCheckListener;
import com.android.tools.QuestionDetailConfirmListener;
import com.android.tools.QuestionDetailSubmitErrorListener;
import com.android.tools.QuestionDetailSubmitListener;
import com.android.tools.QuestionView;
import com.android.tools.QuestionViewFactory;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.tools.ToastHelper;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.ExercisesModel;
import com.pingshifen.teacher.R;

import java.util.Map;

/** One question ("question"): picked or not with the checkbox; the title bar's button reports it. */
public class QuestionDetailActivity extends BaseActivity {

    private Context context;
    private final String className = QuestionDetailActivity.class.getName();
    private ExercisesModel question;

    public static Context getContext(QuestionDetailActivity activity) {
        return activity.context;
    }

    public static ExercisesModel getQuestion(QuestionDetailActivity activity) {
        return activity.question;
    }

    /**
     * Shows the wait dialog, then posts the id as "qid"; for example, id 1234 is sent as "1234".
     */
    public static void reportQuestion(QuestionDetailActivity activity, long questionId) {
        LoadingDialog.show(activity.context, R.string.dialog_wait_ing);
        Map<String, String> params = RequestParams.newParams();
        params.put("qid", questionId + "");
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.QUESTION_REPORT, params,
                new QuestionDetailSubmitListener(activity), new QuestionDetailSubmitErrorListener(activity), true);
        RequestHelper.addRequest(apiRequest, activity.className);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        context = this;
        // The question must be present as a Serializable extra, because the code below reads its
        // id.
        question = (ExercisesModel) getIntent().getSerializableExtra("question");
        setTitleText(getString(R.string.question_detail));
        setRightText(R.string.question_correct);
        QuestionViewFactory factory = QuestionViewFactory.getInstance(context);
        factory.setData(question, AppUtil.getScreenWidth(context), 1);
        ((LinearLayout) findViewById(R.id.question_container)).addView(new QuestionView(context, factory, 0, 0L));
        CheckBox select = (CheckBox) findViewById(R.id.select);
        // The check state mirrors the set held by the publishing screen, so a pick made elsewhere
        // shows here.
        select.setChecked(PublishPaperVosActivity.selectedQuestionIds.contains(question.getId()));
        // The listener is attached after setChecked, because setChecked fires the change listener;
        // attaching it first would report the initial state as a user change.
        select.setOnCheckedChangeListener(new QuestionDetailCheckListener(this));
    }

    @Override
    public void onRightClick(View v) {
        // The confirm and cancel buttons are handled by their own listener classes, each given
        // this activity.
        ToastHelper.showConfirm(context, R.string.app_name_exp, getString(R.string.question_report_confirm),
                R.string.ok, R.string.cancel, new QuestionDetailConfirmListener(this), new QuestionDetailCancelListener(this));
    }
}
