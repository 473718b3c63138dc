/*
 * Manages one paper's options: the late-submission switch, ending submissions, publishing answers
 * and editing its times. Each server action is a POST queued under this screen's tag, with the
 * paper id appended to the URL. refresh derives the switch and the two buttons from the shared
 * PaperModel, which the response listeners reach through getPaper and getToggleSwitch.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.LoadingDialog;
import com.android.tools.PaperMoreCompleteErrorListener;
import com.android.tools.PaperMoreCompleteResponseListener;
import com.android.tools.PaperMoreErrorListener;
import com.android.tools.PaperMoreSubmitErrorListener;
import com.android.tools.PaperMoreSubmitResponseListener;
import com.android.tools.PaperMoreToggleResponseListener;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.teacher.R;

/**
 * Options of the paper "paper_info": late submissions allowed or not (switch), end the submissions
 * now (complete), publish the answers now (submit), and its times (ModifyDateActivity).
 */
public class PaperMoreActivity extends BaseActivity {

    private Context context;
    private final String className = PaperMoreActivity.class.getName();
    private PaperModel paper;
    private CompoundButton toggleSwitch;

    public static Context getContext(PaperMoreActivity activity) {
        return activity.context;
    }

    public static PaperModel getPaper(PaperMoreActivity activity) {
        return activity.paper;
    }

    public static CompoundButton getToggleSwitch(PaperMoreActivity activity) {
        return activity.toggleSwitch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_more);
        context = this;
        paper = (PaperModel) getIntent().getSerializableExtra("paper_info");
        setTitleText(getString(R.string.paper_more_title));
        toggleSwitch = (CompoundButton) findViewById(R.id.toggle);
        // Sets the first state from the paper exactly as passed in.
        refresh();
    }

    /** Shows the paper's state: the switch, and the actions whose time has not yet come. */
    public void refresh() {
        // Seconds, to compare with the paper's deadline and answer time, which are kept in
        // seconds.
        long now = System.currentTimeMillis() / 1000;
        // Any nonzero toggle state counts as on.
        toggleSwitch.setChecked(paper.getToggleState() != 0);
        // Enabled only while the deadline is strictly ahead. A deadline equal to now, as stamped
        // in onCompleteClick, disables the button.
        findViewById(R.id.complete).setEnabled(paper.getSubmitDeadline() > now);
        findViewById(R.id.submit).setEnabled(paper.getAnswerTime() > now);
    }

    public void onToggleClick(View v) {
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.PAPER_TOGGLE + paper.getId(), RequestParams.newParams(),
                new PaperMoreToggleResponseListener(this), new PaperMoreErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }

    /** Ends the submissions now; shown once the server agrees. */
    public void onCompleteClick(View v) {
        // Stamped locally before the request is sent, so any later refresh disables the complete
        // button. Unlike the toggle, this action shows no loading dialog.
        paper.setSubmitDeadline((int) (System.currentTimeMillis() / 1000));
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.PAPER_COMPLETE + paper.getId(), RequestParams.newParams(),
                new PaperMoreCompleteResponseListener(this), new PaperMoreCompleteErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }

    /** Publishes the answers now; shown once the server agrees. */
    public void onSubmitClick(View v) {
        // Setting the answer time to now makes the next refresh disable the submit button, since
        // the button needs a strictly later time.
        paper.setAnswerTime((int) (System.currentTimeMillis() / 1000));
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.PAPER_SUBMIT + paper.getId(), RequestParams.newParams(),
                new PaperMoreSubmitResponseListener(this), new PaperMoreSubmitErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }

    public void onModifyDateClick(View v) {
        Intent intent = new Intent(context, ModifyDateActivity.class);
        // The paper goes as a serialised extra, so ModifyDateActivity works on its own copy rather
        // than this field.
        intent.putExtra("paper_info", paper);
        startActivity(intent);
    }
}
