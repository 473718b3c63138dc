/*
 * Student home screen. onCreate builds three page views kept in fragments, hands them to a
 * ViewPager and starts the group page's refresh. It also registers a receiver for the app's
 * broadcasts and loads the user's details. The pages are plain views, not Fragment objects, so the
 * adapter adds and removes them directly and they live as long as the activity. The receiver and
 * listener classes reach fragments and the header through the static accessors and cast each entry
 * by its fixed index.
 */
package com.mellevia.study.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.GroupListFragment;
import com.android.tools.LoadingDialog;
import com.android.tools.MainStudentErrorListener;
import com.android.tools.MainStudentUserInfoListener;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.tools.StudentBroadcastReceiver;
import com.android.tools.StudentLogoutErrorListener;
import com.android.tools.StudentPageChangeListener;
import com.android.tools.StudentSlideListener;
import com.android.tools.StudentTokenExpiredListener;
import com.android.tools.UnevaPapersView;
import com.android.tools.UnsubmitPapersView;
import com.android.volley.Request.Method;
import com.mellevia.study.AppApplication;
import com.mellevia.study.widget.DragLayout;
import com.pingshifen.teacher.R;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Student home: three pages (groups, unsubmitted papers, papers awaiting review), the user's
 * details in the header, and a side panel with the user's screens and logout.
 */
public class MainStudentActivity extends BaseActivity {

    private Context context;
    private DragLayout dragLayout;
    private View headerView;
    private TextView nicknameText;
    private TextView panelNicknameText;
    private TextView panelPhoneText;
    private ViewPager viewPager;
    /** Index 0 GroupListFragment, 1 UnsubmitPapersView, 2 UnevaPapersView (the listeners cast them). */
    private List fragments = new ArrayList();
    private String[] titles;

    /**
     * Tag for every request sent from this screen.
     */
    private final String className = MainStudentActivity.class.getName();
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver updateReceiver = new StudentBroadcastReceiver(this);

    // Accessors used by the receiver and listener classes.
    public static Context getContext(MainStudentActivity activity) {
        return activity.context;
    }

    /**
     * Returns the raw list, so callers cast each entry to the type at its index.
     */
    public static List getFragments(MainStudentActivity activity) {
        return activity.fragments;
    }

    public static View getHeaderView(MainStudentActivity activity) {
        return activity.headerView;
    }

    /** Redraws the user's details from AppApplication.userInfo. */
    public static void updateUserInfo(MainStudentActivity activity) {
        // AppApplication.userInfo must be set before this runs.
        activity.nicknameText.setText(AppApplication.userInfo.getNickname());
        activity.panelNicknameText.setText(AppApplication.userInfo.getNickname());
        activity.panelPhoneText.setText(AppApplication.userInfo.getPhone());
    }

    /** Pull-to-refresh of the group page. */
    public void setPullRefreshEnabled(boolean enabled) {
        ((View) fragments.get(0)).findViewById(R.id.group_ptr_frame).setEnabled(enabled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_student);
        context = this;
        initViews();

        IntentFilter intentFilter = new IntentFilter();
        // These are the teacher home's actions minus the course-binding and group-modify ones;
        // StudentBroadcastReceiver handles them.
        intentFilter.addAction("com.pingshifen.teacher.join_group_complete");
        intentFilter.addAction("com.pingshifen.teacher.create_group_complete");
        intentFilter.addAction("com.pingshifen.teacher.userinfo_update_complete");
        intentFilter.addAction("com.pingshifen.teacher.jpush_event_type_publish_announce");
        intentFilter.addAction("com.pingshifen.teacher.jpush_event_type_create_paper");
        intentFilter.addAction("com.pingshifen.teacher.jpush_event_type_add_post");
        intentFilter.addAction("com.pingshifen.teacher.jpush_event_type_to_post");
        intentFilter.addAction("com.pingshifen.teacher.jpush_event_at_user");
        registerReceiver(updateReceiver, intentFilter);

        // Only the user's details load here; the group page starts its own refresh in initViews.
        loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    private void initViews() {
        dragLayout = (DragLayout) findViewById(R.id.drag_layout);
        dragLayout.setDragStateListener(new StudentSlideListener(this));
        headerView = findViewById(R.id.home_header);
        nicknameText = (TextView) findViewById(R.id.home_nickname);
        panelNicknameText = (TextView) findViewById(R.id.panel_nickname);
        panelPhoneText = (TextView) findViewById(R.id.panel_phone);

        // Page titles come from a string array read by position, so it needs an entry for each of
        // the three pages.
        titles = getResources().getStringArray(R.array.student_pages);
        GroupListFragment groups = new GroupListFragment(context);
        // The order of adding sets each page's index; the listeners and setPullRefreshEnabled cast
        // by it.
        fragments.add(groups);
        fragments.add(new UnsubmitPapersView(context));
        fragments.add(new UnevaPapersView(context));

        viewPager = (ViewPager) findViewById(R.id.student_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Three, the number of views added above.
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is its own view, so identity is the test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The stored view is added to the pager and also returned as its key. A view can
                // have only one parent, and destroyItem detaches it before the pager asks for it
                // again.
                container.addView((View) fragments.get(position));
                return fragments.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The view is only detached; the instance stays in fragments and is added again
                // later with its state kept.
                container.removeView((View) object);
            }
        });
        // Page changes go to StudentPageChangeListener.
        viewPager.setOnPageChangeListener(new StudentPageChangeListener(this));
        // Page 0 shows first, so no page change announces it.
        groups.autoRefreshOnce();
    }

    private void loadUserInfo() {
        // Loads the user's details, with MainStudentErrorListener handling failures.
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.USER_INFO, RequestParams.newParams(),
                new MainStudentUserInfoListener(this), new MainStudentErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }

    public void onMenuClick(View v) {
        // Opens the side panel.
        dragLayout.open();
    }

    public void onUserInfoClick(View v) {
        startActivity(new Intent(context, UserInfoActivity.class));
    }

    public void onSettingClick(View v) {
        startActivity(new Intent(context, SettingActivity.class));
    }

    /** Logs out on the server; either answer logs out here (StudentTokenExpiredListener, StudentLogoutErrorListener). */
    public void onLogoutClick(View v) {
        // The wait dialog opens before the logout request.
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.LOGOUT, RequestParams.newParams(),
                new StudentTokenExpiredListener(this), new StudentLogoutErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }
}
