/*
 * Copies a paper into another group with an editable title and deadline. onCreate picks a starting
 * deadline, shows it and starts a countdown. onDeadlineClick opens a time picker that reports back
 * through onConfirm, which replaces the deadline and restarts the countdown. onCreateClick posts
 * the group id, title and deadline in seconds under this screen's tag. Only one timer is held, so
 * each restart cancels the previous one and onDestroy stops the last one.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.CopyPaperErrorListener;
import com.android.tools.CopyPaperResponseListener;
import com.android.tools.CountdownCallback;
import com.android.tools.CountdownView;
import com.android.tools.DateFormats;
import com.android.tools.LoadingDialog;
import com.android.tools.PaperCountdownListener;
import com.android.tools.PaperTimeListener;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.tools.TimePickerHelper;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.teacher.R;

import java.util.Map;

/**
 * Copies the paper "paper_info" into the group "group_info" (picked on GroupSelectActivity) with a
 * new title and deadline; the time left until the deadline counts down.
 */
public class PaperCreateCopyActivity extends BaseActivity implements CountdownCallback {

    private Context context;
    private final String className = PaperCreateCopyActivity.class.getName();
    private PaperModel paper;
    private GroupModel group;
    private TextView titleView;
    private CountdownView countdownView;
    /**
     * Milliseconds since the epoch; it is converted to seconds only when sent.
     */
    private long deadline;
    private CountDownTimer timer;

    public static Context getContext(PaperCreateCopyActivity activity) {
        return activity.context;
    }

    public static GroupModel getGroup(PaperCreateCopyActivity activity) {
        return activity.group;
    }

    public static CountdownView getCountdownView(PaperCreateCopyActivity activity) {
        return activity.countdownView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_copy);
        context = this;
        paper = (PaperModel) getIntent().getSerializableExtra("paper_info");
        // Both extras are read without null checks, and the next lines dereference them.
        group = getIntent().getParcelableExtra("group_info");
        setTitleText(getString(R.string.paper_copy));
        ((TextView) findViewById(R.id.target)).setText(getString(R.string.paper_copy_to, group.getName()));
        titleView = (TextView) findViewById(R.id.paper_title);
        titleView.setText(paper.getTitle());
        countdownView = (CountdownView) findViewById(R.id.countdown);
        // the paper's own deadline while it is ahead, else a day from now
        deadline = Math.max(paper.getSubmitDeadline() * 1000L, System.currentTimeMillis() + 86400000L);
        ((TextView) findViewById(R.id.deadline)).setText(DateFormats.format(deadline));
        // The countdown length is the time left from now. For example, when the paper's deadline
        // has already passed, the max above picks now plus 86400000 ms, so the countdown starts at
        // about one day.
        timer = CountdownCallback.start(deadline - System.currentTimeMillis(), new PaperTimeListener(this));
    }

    public void onDeadlineClick(View v) {
        // This activity is the callback, so the picked time returns through onConfirm. The clicked
        // view is cast to TextView, so only a TextView may carry this handler.
        TimePickerHelper.getInstance().show(context, (TextView) v, this);
    }

    @Override
    public void onConfirm(long millis) {
        deadline = millis;
        // The old timer is cancelled before a new one replaces it, so two countdowns never run at
        // once.
        timer.cancel();
        timer = CountdownCallback.start(deadline - System.currentTimeMillis(), new PaperCountdownListener(this));
    }

    public void onCreateClick(View v) {
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        Map<String, String> params = RequestParams.newParams();
        params.put("gid", group.getId() + "");
        params.put("title", titleView.getText().toString().trim());
        // Whole seconds cast to int, e.g. 86400000 ms is sent as "86400".
        params.put("time", "" + (int) (deadline / 1000));
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.PAPER_COPY + paper.getId(), params,
                new CopyPaperResponseListener(this), new CopyPaperErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
