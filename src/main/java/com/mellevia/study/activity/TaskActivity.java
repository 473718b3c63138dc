/*
 * Shows the signed-in user's nickname and balance above a pull-to-refresh list of reward tasks.
 * onCreate builds the views and posts TaskRefreshRunnable 100 ms later, and onNewIntent posts it
 * again when the flag extra is set. The three loaders each queue one GET under the class-name tag,
 * and onDestroy cancels them all. Replies go to listener classes in another package, which reach
 * the private state through the static accessors and write the balance back with setAmountInfo
 * before refreshAmountView shows it. Retry and withdraw choices are handled by dialog listeners
 * built here.
 */
package com.mellevia.study.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.tools.AmountErrorListener;
import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.DateFormats;
import com.android.tools.DialogFactory;
import com.android.tools.NavigationKeys;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.tools.TaskEmptyErrorListener;
import com.android.tools.TaskErrorListener;
import com.android.tools.TaskItemClickListener;
import com.android.tools.TaskListResponseListener;
import com.android.tools.TaskRefreshHandler;
import com.android.tools.TaskRefreshRunnable;
import com.android.tools.TaskRetryDialogListener;
import com.android.tools.TaskWithdrawDialogListener;
import com.android.tools.TextListAdapter;
import com.android.tools.UserAmountResponseListener;
import com.android.tools.UserInfoResponseListener2;
import com.android.volley.Request.Method;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.TaskListModel;
import com.mellevia.study.data.model.UserAmountModel;
import com.pingshifen.teacher.R;

import java.text.DecimalFormat;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

/**
 * Reward tasks: the user's name and balance with the withdraw button, and the pull-to-refresh
 * task list (the invite task first); a tapped task opens its detail screen.
 */
public class TaskActivity extends BaseActivity {

    private Context context;
    private final String className = TaskActivity.class.getName();

    private PtrFrameLayout ptrFrame;
    private ListView listView;
    private TaskAdapter adapter;
    private TextView nicknameText;
    private TextView amountText;
    private View withdrawButton;
    /**
     * This is null until setAmountInfo stores a reply. refreshAmountView dereferences it, so it
     * must only run after that.
     */
    private UserAmountModel amountInfo;

    public static Context getContext(TaskActivity activity) {
        return activity.context;
    }

    public static TaskAdapter getAdapter(TaskActivity activity) {
        return activity.adapter;
    }

    public static PtrFrameLayout getPtrFrame(TaskActivity activity) {
        return activity.ptrFrame;
    }

    public static AbsListView getListView(TaskActivity activity) {
        return activity.listView;
    }

    public static UserAmountModel getAmountInfo(TaskActivity activity) {
        return activity.amountInfo;
    }

    public static void setAmountInfo(TaskActivity activity, UserAmountModel amountInfo) {
        activity.amountInfo = amountInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        context = this;
        initViews();
        ptrFrame.postDelayed(new TaskRefreshRunnable(this), 100);
    }

    /** ApiUrls.navigate brings this screen back after a withdrawal, asking for a reload. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra defaults to false, so an intent without it brings the screen forward without
        // reloading.
        if (intent.getBooleanExtra(NavigationKeys.EXTRA, false)) {
            ptrFrame.postDelayed(new TaskRefreshRunnable(this), 100);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels before super.onDestroy, so requests queued under this tag are dropped as the
        // screen goes away.
        RequestHelper.cancelAll(className);
        super.onDestroy();
    }

    private void initViews() {
        setTitleText(getString(R.string.task_title));
        nicknameText = (TextView) findViewById(R.id.task_nickname);
        amountText = (TextView) findViewById(R.id.task_amount);
        withdrawButton = findViewById(R.id.task_withdraw);

        ptrFrame = (PtrFrameLayout) findViewById(R.id.material_style_ptr_frame);
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The padding is given in dp and turned into pixels: 15 dp above the spinner and 10 dp
        // below it.
        header.setPadding(0, DateFormats.dpToPx(context, 15.0F), 0, DateFormats.dpToPx(context, 10.0F));
        header.setPtrFrameLayout(ptrFrame);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPtrHandler(new TaskRefreshHandler(this));

        listView = (ListView) findViewById(R.id.listview);
        adapter = new TaskAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new TaskItemClickListener(this));
        // With no rows (the list failed to load) the frame gives way to the retry text.
        listView.setEmptyView(findViewById(R.id.task_empty));
        // Shows the nickname at once when AppApplication.userInfo is already held; when it is
        // null, the text stays as the layout sets it.
        refreshUserInfoView(this);
    }

    public void onRetryClick(View v) {
        // Asks before retrying. Only the positive button reaches TaskRetryDialogListener, and no
        // listener is set for dismissal.
        DialogFactory.create(context).setMessage(R.string.task_load_failed)
                .setPositiveButton(R.string.task_retry, new TaskRetryDialogListener(this)).show();
    }

    /**
     * The task list, the balance and the user info are three separate requests with their own
     * listeners, so their replies may come back in any order.
     */
    public static void loadTaskList(TaskActivity activity) {
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.TASK_LIST, RequestParams.newParams(),
                new TaskListResponseListener(activity), new TaskErrorListener(activity), true);
        RequestHelper.addRequest(apiRequest, activity.className);
    }

    public static void loadUserAmount(TaskActivity activity) {
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.USER_AMOUNT, RequestParams.newParams(),
                new UserAmountResponseListener(activity), new AmountErrorListener(activity), true);
        RequestHelper.addRequest(apiRequest, activity.className);
    }

    public static void loadUserInfo(TaskActivity activity) {
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.USER_INFO, RequestParams.newParams(),
                new UserInfoResponseListener2(activity), new TaskEmptyErrorListener(activity), true);
        RequestHelper.addRequest(apiRequest, activity.className);
    }

    public static void retryTask(TaskActivity activity) {
        // Starts the frame's refresh as if the user had pulled, so the reload goes through
        // TaskRefreshHandler and shows the header.
        activity.ptrFrame.autoRefresh(true);
    }

    public static void refreshAmountView(TaskActivity activity) {
        activity.amountText.setText(activity.getString(R.string.task_amount, formatMoney(activity.amountInfo.getAmount())));
        // In the shown code this is the only place that enables the withdraw button, so it stays
        // as the layout sets it until a balance arrives.
        activity.withdrawButton.setEnabled(true);
    }

    public static void refreshUserInfoView(TaskActivity activity) {
        if (AppApplication.userInfo != null) {
            activity.nicknameText.setText(AppApplication.userInfo.getNickname());
        }
    }

    static String formatMoney(double money) {
        // The pattern "0.00" always gives two decimals: 3 gives "3.00", 12.5 gives "12.50" and
        // 0.456 gives "0.46".
        return new DecimalFormat("0.00").format(money);
    }

    public void onWithdrawClick(View v) {
        // The index of the choice from the task_withdraw_ways array goes to
        // TaskWithdrawDialogListener.
        new AlertDialog.Builder(context).setTitle(R.string.task_withdraw_title)
                .setItems(R.array.task_withdraw_ways, new TaskWithdrawDialogListener(this)).show();
    }

    /** The tasks, each with its price and the state of its reward. */
    public static class TaskAdapter extends TextListAdapter<TaskListModel> {

        /**
         * The first function gives each row's title and the second gives its second line.
         */
        TaskAdapter(Context context) {
            super(context, item -> item.getTask().getTitle(), item -> {
                // A task of type -10, the invite task that TaskInviteDetailActivity shows, gets an
                // empty second line.
                if (item.getTask().getType() == -10) {
                    return "";
                }
                // status 0, 10, 20 follow "none" in the task_status array
                int index = item.getReward() == null ? 0 : item.getReward().getStatus() / 10 + 1;
                // The price comes first, then the status, joined by two spaces. For example, price
                // 5 with status 10 shows the task_price text with "5.00", two spaces, then
                // task_status[2].
                return context.getString(R.string.task_price, formatMoney(item.getTask().getPrice()))
                        + "  " + context.getResources().getStringArray(R.array.task_status)[index];
            });
        }
    }
}
