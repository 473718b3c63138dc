/*
 * Teacher home screen. onCreate builds the views, registers one receiver for the app's update and
 * push broadcasts, and opens the invite-code screen when asked. It then starts the first load as a
 * pull 200 ms later. refreshData sends the group list and the user details as two separate GETs
 * tagged with className, each answered by its own listener. The receiver, the pull handler and the
 * listener classes hold the activity and reach its views and adapter through the static accessors.
 * The side panel's buttons open other screens, and logout posts to the server behind a wait
 * dialog.
 */
package com.mellevia.study.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.DateFormats;
import com.android.tools.GroupActionResponseListener;
import com.android.tools.GroupListAdapter;
import com.android.tools.GroupListErrorListener;
import com.android.tools.GroupListResponseListener;
import com.android.tools.GroupLongClickListener;
import com.android.tools.LoadingDialog;
import com.android.tools.MainActivityBroadcastReceiver;
import com.android.tools.MainLogoutErrorListener;
import com.android.tools.MainPullRefreshHandler;
import com.android.tools.MainRefreshRunnable;
import com.android.tools.MainSlideListener;
import com.android.tools.MainTokenExpiredListener;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.tools.UserInfoResponseListener;
import com.android.volley.Request.Method;
import com.mellevia.study.AppApplication;
import com.mellevia.study.widget.DragLayout;
import com.pingshifen.teacher.R;

import java.util.Map;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

/**
 * Teacher home: the pull-to-refresh list of the user's groups (tap opens one, long press offers
 * lock, unlock, rank and modify), the user's details in the header, and a side panel with the
 * entries to the other screens and logout.
 */
public class MainActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private Context context;
    private DragLayout dragLayout;
    private View headerView;
    private TextView nicknameText;
    private TextView panelNicknameText;
    private TextView panelPhoneText;
    private PtrFrameLayout ptrFrame;
    private ListView groupListView;
    private GroupListAdapter groupAdapter;

    /**
     * Tag for every request sent from this screen.
     */
    private final String className = MainActivity.class.getName();
    /**
     * Built with the activity; it is registered in onCreate and unregistered in onDestroy, so
     * those two calls must stay paired.
     */
    private BroadcastReceiver updateReceiver = new MainActivityBroadcastReceiver(this);

    // Accessors used by the receiver and listener classes.
    public static Context getContext(MainActivity activity) {
        return activity.context;
    }

    public static GroupListAdapter getGroupAdapter(MainActivity activity) {
        return activity.groupAdapter;
    }

    public static ListView getGroupListView(MainActivity activity) {
        return activity.groupListView;
    }

    public static View getHeaderView(MainActivity activity) {
        return activity.headerView;
    }

    public static PtrFrameLayout getPtrFrame(MainActivity activity) {
        return activity.ptrFrame;
    }

    /** Reloads the groups and the user's details. */
    public static void refreshData(MainActivity activity) {
        // These are two independent requests: their answers can arrive in either order, and a
        // failure of one does not stop the other.
        activity.loadGroups();
        activity.loadUserInfo();
    }

    /** Redraws the user's details from AppApplication.userInfo. */
    public static void updateUserInfo(MainActivity activity) {
        // AppApplication.userInfo must be set before this runs; the nickname appears twice, once
        // in the header and once in the panel.
        activity.nicknameText.setText(AppApplication.userInfo.getNickname());
        activity.panelNicknameText.setText(AppApplication.userInfo.getNickname());
        activity.panelPhoneText.setText(AppApplication.userInfo.getPhone());
    }

    /** The server flips the group's lock: one call locks and unlocks. */
    public static void toggleGroupLock(MainActivity activity, long gid) {
        Map<String, String> params = RequestParams.newParams();
        // The id goes as a decimal string, e.g. 42 becomes "42".
        params.put("gid", gid + "");
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.LOCK_GROUP, params,
                new GroupActionResponseListener(activity), null, true);
        RequestHelper.addRequest(apiRequest, activity.className);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        // The views are built first, so the fields the receiver and listeners use are set before
        // any broadcast can arrive.
        initViews();

        IntentFilter intentFilter = new IntentFilter();
        // Each action is one of the app's own broadcasts: group, course and user changes and the
        // push events. MainActivityBroadcastReceiver handles all of them.
        intentFilter.addAction("com.pingshifen.teacher.join_group_complete");
        intentFilter.addAction("com.pingshifen.teacher.create_group_complete");
        intentFilter.addAction("com.pingshifen.teacher.userinfo_update_complete");
        intentFilter.addAction("com.pingshifen.teacher.jpush_event_type_publish_announce");
        intentFilter.addAction("com.pingshifen.teacher.jpush_event_type_create_paper");
        intentFilter.addAction("com.pingshifen.teacher.jpush_event_type_add_post");
        intentFilter.addAction("com.pingshifen.teacher.jpush_event_type_to_post");
        intentFilter.addAction("com.pingshifen.teacher.jpush_event_at_user");
        intentFilter.addAction("com.pingshifen.teacher.bind_course_group_complete");
        intentFilter.addAction("com.pingshifen.teacher.modify_group_complete");
        registerReceiver(updateReceiver, intentFilter);

        // Set true only after registration: the new user is asked for an inviter's code.
        if (getIntent().getBooleanExtra("invite", false)) {
            // The invite-code screen is launched on top of the home screen, which stays
            // underneath.
            startActivity(new Intent(context, InviteCodeActivity.class));
        }

        // The first load runs as a pull, through MainPullRefreshHandler.
        ptrFrame.postDelayed(new MainRefreshRunnable(this), 200L);
    }

    @Override
    protected void onDestroy() {
        // Matches the registerReceiver in onCreate; without it the receiver would outlive the
        // activity.
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    private void initViews() {
        dragLayout = (DragLayout) findViewById(R.id.drag_layout);
        // The panel's drag state is reported to MainSlideListener.
        dragLayout.setDragStateListener(new MainSlideListener(this));
        headerView = findViewById(R.id.home_header);
        nicknameText = (TextView) findViewById(R.id.home_nickname);
        panelNicknameText = (TextView) findViewById(R.id.panel_nickname);
        panelPhoneText = (TextView) findViewById(R.id.panel_phone);

        ptrFrame = (PtrFrameLayout) findViewById(R.id.group_ptr_frame);
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DateFormats.dpToPx(context, 15.0F), 0, DateFormats.dpToPx(context, 10.0F));
        header.setPtrFrameLayout(ptrFrame);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        // A pull calls MainPullRefreshHandler, which holds this activity.
        ptrFrame.setPtrHandler(new MainPullRefreshHandler(this));

        groupListView = (ListView) findViewById(R.id.group_list);
        groupAdapter = new GroupListAdapter(context);
        groupListView.setAdapter(groupAdapter);
        groupListView.setOnItemClickListener(this);
        // A long press on a row is handled by GroupLongClickListener.
        groupListView.setOnItemLongClickListener(new GroupLongClickListener(this));
    }

    /** Reloads only the groups. */
    public void loadGroups() {
        // Reloads only the group list, with empty parameters; GroupListErrorListener handles
        // failures.
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.GROUP_LIST, RequestParams.newParams(),
                new GroupListResponseListener(this), new GroupListErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }

    private void loadUserInfo() {
        // No error listener is given for the user details.
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.USER_INFO, RequestParams.newParams(),
                new UserInfoResponseListener(this), null, true);
        RequestHelper.addRequest(apiRequest, className);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        // The row's model goes to GroupDetailActivity under the key "group_info"; the click
        // position is used directly as the adapter index.
        intent.putExtra("group_info", groupAdapter.getItem(position));
        startActivity(intent);
    }

    public void onMenuClick(View v) {
        // Opens the side panel from the menu button.
        dragLayout.open();
    }

    public void onCreateGroupClick(View v) {
        startActivity(new Intent(context, CreateGroupActivity.class));
    }

    public void onMessageClick(View v) {
        startActivity(new Intent(context, MessageActivity.class));
    }

    public void onTaskClick(View v) {
        startActivity(new Intent(context, TaskActivity.class));
    }

    public void onUserInfoClick(View v) {
        startActivity(new Intent(context, UserInfoActivity.class));
    }

    public void onSettingClick(View v) {
        startActivity(new Intent(context, SettingActivity.class));
    }

    public void onStudentHomeClick(View v) {
        // Opens the student home as a new activity; this one stays on the stack.
        startActivity(new Intent(context, MainStudentActivity.class));
    }

    /** Logs out on the server; either answer logs out here (MainTokenExpiredListener, MainLogoutErrorListener). */
    public void onLogoutClick(View v) {
        // The wait dialog opens before the logout request.
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.LOGOUT, RequestParams.newParams(),
                new MainTokenExpiredListener(this), new MainLogoutErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }
}
