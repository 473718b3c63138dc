/*
 * Edits a paper's start and end times, kept in seconds on the PaperModel from the intent. The
 * start and end fields open TimePickerHelper, whose callbacks hold this activity and reach the
 * paper through getPaper. The days button asks SelectDateActivity for a count, and
 * onActivityResult derives the end from it. onRightClick posts both times to the paper's date URL
 * behind a wait dialog.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.DateFormats;
import com.android.tools.LoadingDialog;
import com.android.tools.ModifyDateEndTimeCallback;
import com.android.tools.ModifyDateErrorListener;
import com.android.tools.ModifyDateListener;
import com.android.tools.ModifyDateStartTimeCallback;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.tools.TimePickerHelper;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.teacher.R;

import java.util.Map;

/**
 * New start and end times (seconds) for the paper "paper_info": each picked with TimePickerHelper,
 * or the end as a number of days after the start (SelectDateActivity); the title bar's button sends
 * them.
 */
public class ModifyDateActivity extends BaseActivity {

    /**
     * Request code for SelectDateActivity, checked in onActivityResult.
     */
    private static final int SELECT_DAYS = 1;

    private Context context;
    private final String className = ModifyDateActivity.class.getName();
    private PaperModel paper;
    private TextView endView;

    public static Context getContext(ModifyDateActivity activity) {
        return activity.context;
    }

    public static PaperModel getPaper(ModifyDateActivity activity) {
        return activity.paper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_date);
        context = this;
        // The paper from the intent; all edits go into this object and are sent from it.
        paper = (PaperModel) getIntent().getSerializableExtra("paper_info");
        setTitleText(getString(R.string.paper_modify_date));
        setRightText(R.string.ok);
        if (paper.getStartTime() == null) {
            // With no start yet, the current time in whole seconds is used.
            paper.setStartTime((int) (System.currentTimeMillis() / 1000));
        }
        ((TextView) findViewById(R.id.start_time)).setText(DateFormats.format(paper.getStartTime() * 1000L));
        endView = (TextView) findViewById(R.id.end_time);
        // Seconds times 1000L gives milliseconds as a long, so the product cannot overflow int.
        endView.setText(DateFormats.format(paper.getSubmitDeadline() * 1000L));
    }

    public void onStartClick(View v) {
        // The tapped view is passed to the picker along with the callback.
        TimePickerHelper.getInstance().show(context, (TextView) v, new ModifyDateStartTimeCallback(this));
    }

    public void onEndClick(View v) {
        TimePickerHelper.getInstance().show(context, (TextView) v, new ModifyDateEndTimeCallback(this));
    }

    public void onDaysClick(View v) {
        startActivityForResult(new Intent(context, SelectDateActivity.class), SELECT_DAYS);
    }

    /** The end falls the picked number of days after the start. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, leaves the end unchanged.
        if (requestCode == SELECT_DAYS && resultCode == RESULT_OK) {
            // The end is the start plus days times 86400 seconds: a start of 1000 and 3 days give
            // 1000 + 259200 = 260200. A missing extra counts as 0 days, which puts the end at the
            // start.
            paper.setSubmitDeadline(paper.getStartTime() + data.getIntExtra("date", 0) * 86400);
            endView.setText(DateFormats.format(paper.getSubmitDeadline() * 1000L));
        }
    }

    @Override
    public void onRightClick(View v) {
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        Map<String, String> params = RequestParams.newParams();
        // Both times go as decimal seconds.
        params.put("startTime", paper.getStartTime() + "");
        params.put("endTime", paper.getSubmitDeadline() + "");
        // The paper id is appended to the PAPER_DATE path.
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.PAPER_DATE + paper.getId(), params,
                new ModifyDateListener(this), new ModifyDateErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }
}
