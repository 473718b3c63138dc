/*
 * Shows one reward task and drives its single action button from the state of its reward. onCreate
 * reads the task from the intent, registers the share receiver for the share_complete broadcast
 * and fills the views. onDestroy unregisters the receiver and cancels requests tagged with the
 * class name. A click either takes the task through takeTask, when there is no reward yet, or
 * opens the share dialog. claimReward posts the reward id; its listeners, like those of takeTask,
 * live in another package and reach the state through the static accessors.
 */
package com.mellevia.study.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.LoadingDialog;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.tools.RewardDetailErrorListener;
import com.android.tools.RewardSuccessResponseListener;
import com.android.tools.ShareCompleteReceiver;
import com.android.tools.TaskDetailErrorListener;
import com.android.tools.TaskRewardResponseListener;
import com.android.volley.Request.Method;
import com.mellevia.study.data.model.TaskListModel;
import com.pingshifen.teacher.R;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * One task ("data"): taken here; once done, its reward is claimed by sharing the result, when
 * the share chooser reports the share (ShareCompleteReceiver).
 */
public class TaskDetailActivity extends BaseActivity {

    private Context context;
    private final String className = TaskDetailActivity.class.getName();

    private TaskListModel detail;
    private final DecimalFormat moneyFormat = new DecimalFormat("0.00");
    /**
     * The receiver is built with the activity at construction, so the same instance is registered
     * in onCreate and unregistered in onDestroy.
     */
    private final BroadcastReceiver shareReceiver = new ShareCompleteReceiver(this);

    public static Context getContext(TaskDetailActivity activity) {
        return activity.context;
    }

    public static TaskListModel getDetail(TaskDetailActivity activity) {
        return activity.detail;
    }

    public static DecimalFormat getMoneyFormat(TaskDetailActivity activity) {
        return activity.moneyFormat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        context = this;
        // This extra is required, because initViews and every click dereference detail and its
        // task.
        detail = (TaskListModel) getIntent().getSerializableExtra("data");

        // The chooser sends it on the app's behalf; Android 13+ wants the flag for such a receiver.
        IntentFilter filter = new IntentFilter("com.pingshifen.teacher.share_complete");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(shareReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(shareReceiver, filter);
        }
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Registration in onCreate is unconditional, so the matching unregister here always has a
        // receiver to remove.
        unregisterReceiver(shareReceiver);
        RequestHelper.cancelAll(className);
        super.onDestroy();
    }

    private void initViews() {
        setTitleText(getString(R.string.task_detail_title));
        ((TextView) findViewById(R.id.task_detail_name)).setText(detail.getTask().getTitle());
        ((TextView) findViewById(R.id.task_detail_price)).setText(getString(R.string.task_price, moneyFormat.format(detail.getTask().getPrice())));
        ((TextView) findViewById(R.id.task_detail_description)).setText(detail.getTask().getDescription());

        // Not taken: take it; taken: wait; done (10): share to claim; claimed: nothing to do.
        Button action = (Button) findViewById(R.id.task_detail_action);
        // -1 stands for no reward, that is, a task not yet taken.
        int status = detail.getReward() == null ? -1 : detail.getReward().getStatus();
        // Any status other than -1, 0 and 10, such as 20, falls through to task_claimed.
        action.setText(status == -1 ? R.string.task_take : status == 0 ? R.string.task_doing
                : status == 10 ? R.string.task_share_claim : R.string.task_claimed);
        // Only the take and share states are clickable, so onTaskActionClick runs just for status
        // -1 or 10.
        action.setEnabled(status == -1 || status == 10);
    }

    public void onTaskActionClick(View v) {
        // The branch looks at the reward alone. Since the button is enabled only for -1 and 10, a
        // non-null reward here means status 10.
        if (detail.getReward() == null) {
            takeTask();
        } else {
            // The share text names the task and its price, in the same two-decimal format as the
            // price view.
            String text = getString(R.string.task_share_text, detail.getTask().getTitle(), moneyFormat.format(detail.getTask().getPrice()));
            ApiUrls.showShareDialog(this, text, text, true);
        }
    }

    private void takeTask() {
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        Map<String, String> params = RequestParams.newParams();
        // The task id is sent as a string form field.
        params.put("taskId", detail.getTask().getId() + "");
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.TASK_TAKE, params,
                new TaskRewardResponseListener(this), new TaskDetailErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }

    /**
     * Posts the given reward id as "id". The loading dialog is shown before the request is queued
     * under the class-name tag.
     */
    public static void claimReward(TaskDetailActivity activity, long rewardId) {
        LoadingDialog.show(activity.context, R.string.dialog_wait_ing);
        Map<String, String> params = RequestParams.newParams();
        params.put("id", rewardId + "");
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.TASK_REWARD, params,
                new RewardSuccessResponseListener(activity), new RewardDetailErrorListener(activity), true);
        RequestHelper.addRequest(apiRequest, activity.className);
    }
}
