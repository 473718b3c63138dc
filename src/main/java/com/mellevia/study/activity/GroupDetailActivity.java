/*
 * Shows one group's detail screen as four swipeable tabs, built from the group passed in the
 * "group_info" intent extra. onCreate reads that group, looks up its GroupManager in
 * GroupDataStore, builds the pager and tab indicator, then clears two tab dots if a manager was
 * found. It also registers a broadcast receiver for completion, push and refresh actions, and
 * onDestroy unregisters it. Static accessors give the separate receiver and page listener classes
 * the activity's fields, and setGroup lets them replace the group. On each resume after the first,
 * the first tab's page refreshes once if it is the visible tab.
 */
package com.mellevia.study.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.tools.GroupDetailPageListener;
import com.android.tools.GroupDetailReceiver;
import com.android.tools.GroupDetailPagerAdapter;
import com.android.tools.GroupManager;
import com.android.tools.GroupDataStore;
import com.android.tools.AnnounceListFragment;
import com.android.tools.GroupPaperPage;
import com.android.tools.GroupPaperView;
import com.android.tools.SignInView;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.widget.TabPageIndicatorFix;
import com.mellevia.study.widget.ViewPagerFix;
import com.pingshifen.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailActivity extends BaseActivity{
    private Context context;
    private GroupModel group;
    private GroupManager groupManager;

    private TabPageIndicatorFix tabIndicator;
    private ViewPagerFix viewPager;
    /**
     * titles and pages are parallel lists: titles entry i labels pages entry i, so both must be
     * filled in the same order before they are handed to the adapter.
     */
    private List titles = new ArrayList();
    private List pages = new ArrayList<>();
    private GroupDetailPagerAdapter adapter;
    private final String className = getClass().getName();

    /**
     * onResume runs straight after onCreate, and this flag skips the refresh on that first call
     * because the pages were just built.
     */
    private boolean firstResume = true;
    /**
     * Built with this activity at construction, registered in onCreate and unregistered in
     * onDestroy; the two calls must stay paired.
     */
    private BroadcastReceiver updateReceiver = new GroupDetailReceiver(this);

    // Accessors used by the receiver and page listener classes.
    public static Context getContext(GroupDetailActivity activity) {
        return activity.context;
    }

    public static GroupManager getGroupManager(GroupDetailActivity activity) {
        return activity.groupManager;
    }

    public static GroupModel getGroup(GroupDetailActivity activity) {
        return activity.group;
    }

    /**
     * Returns the group it stored, so a caller can assign and use it in one expression.
     */
    public static GroupModel setGroup(GroupDetailActivity activity, GroupModel group) {
        activity.group = group;
        return group;
    }

    public static TabPageIndicatorFix getTabIndicator(GroupDetailActivity activity) {
        return activity.tabIndicator;
    }

    public static ViewPagerFix getViewPager(GroupDetailActivity activity) {
        return activity.viewPager;
    }

    public static List getPages(GroupDetailActivity activity) {
        return activity.pages;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        context = this;
        // The extra must be present: group.getId() on the next line would throw
        // NullPointerException on a null group.
        group = getIntent().getParcelableExtra("group_info");
        // May be null when the store has no entry for this id; selectTabs checks for that.
        groupManager = GroupDataStore.getInstance(context).getByGroupId(group.getId());

        // initViews must run before selectTabs, because selectTabs uses tabIndicator, which
        // initViews assigns.
        initViews();

        selectTabs();

        // The actions cover completed create, answer, evaluation, sign, location, lock, bind and
        // modify steps, push events, and tab refresh requests; all of them go to the same
        // receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pingshifen.teacher.create_post_complete");
        intentFilter.addAction("com.pingshifen.teacher.create_group_announce_complete");
        intentFilter.addAction("com.pingshifen.teacher.create_paper_complete");
        intentFilter.addAction("com.pingshifen.teacher.answer_complete");
        intentFilter.addAction("com.pingshifen.teacher.eva_complete");
        intentFilter.addAction("com.pingshifen.teacher.sign_complete");
        intentFilter.addAction("com.pingshifen.teacher.sign_stop");
        intentFilter.addAction("com.pingshifen.teacher.baidu_location_complete");
        intentFilter.addAction("com.pingshifen.teacher.lock_group_complete");

        intentFilter.addAction("com.pingshifen.teacher.jpush_event_type_publish_announce");
        intentFilter.addAction("com.pingshifen.teacher.jpush_event_type_create_paper");
        intentFilter.addAction("com.pingshifen.teacher.jpush_event_type_add_post");
        intentFilter.addAction("com.pingshifen.teacher.jpush_event_type_to_post");
        intentFilter.addAction("com.pingshifen.teacher.jpush_event_at_user");

        intentFilter.addAction("com.pingshifen.teacher.group_detail_paper_refresh");
        intentFilter.addAction("com.pingshifen.teacher.group_detail_follow_refresh");
        intentFilter.addAction("com.pingshifen.teacher.group_detail_announce_refresh");

        intentFilter.addAction("com.pingshifen.teacher.bind_course_group_complete");
        intentFilter.addAction("com.pingshifen.teacher.modify_group_complete");
        registerReceiver(updateReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, balancing the registerReceiver call in onCreate.
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        super.onResume();

        if (firstResume) {
            firstResume = false;
            return;
        }

        // A failed cast of page 0 or a failure inside refreshOnce is printed and swallowed, so
        // onResume still completes.
        try {
            // Refreshes only when tab 0 is showing; other tabs are left untouched on resume.
            if (viewPager.getCurrentItem() == 0) {
                GroupPaperView papers = (GroupPaperView) pages.get(0);
                papers.refreshOnce();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initViews() {

        // Falls back to the owner's nickname only when the name is null or empty and an owner
        // exists. For example, name "" with owner nickname "Li" gives title "Li", while name ""
        // with no owner keeps the empty title.
        String title = group.getName();
        if (TextUtils.isEmpty(title) && group.getOwner() != null)
            title = group.getOwner().getNickname();
        setTitleText(title);

        setRightText(R.string.more);

        viewPager = (ViewPagerFix) findViewById(R.id.view_pager);
        viewPager.setSwipeEnabled(true);

        // Tab order is questions, community, announcements, sign-in, and it matches the order
        // pages are added below.
        titles.add("试题");
        titles.add("微社区");
        titles.add("公告");
        titles.add("签到");

        GroupPaperView papers = new GroupPaperView(context, group);
        GroupPaperPage posts = new GroupPaperPage(context, group);
        AnnounceListFragment announces =
                new AnnounceListFragment(context, group);
        SignInView signs = new SignInView(context, group);

        pages.add(papers);
        pages.add(posts);
        pages.add(announces);
        pages.add(signs);

        // The adapter must be set on the pager before the indicator is bound to that pager.
        adapter = new GroupDetailPagerAdapter(titles, pages);
        viewPager.setAdapter(adapter);

        tabIndicator = (TabPageIndicatorFix) findViewById(R.id.title_indicator);
        tabIndicator.setViewPager(viewPager);
        // The listener gets this activity so it can reach the pages and indicator through the
        // static accessors.
        tabIndicator.setOnPageChangeListener(new GroupDetailPageListener(this));

    }


    public void selectTabs() {

        // With no GroupManager for this group, the tab dots are left as they are.
        if (groupManager == null)
            return;

        // Clears the dot on tab 0 (questions) and tab 2 (announcements).
        tabIndicator.setTabDot(0, false);
        tabIndicator.setTabDot(2, false);

    }


    public void onRightClick(View v) {

        // Passes the current group, which setGroup may have replaced since onCreate.
        Intent intent = new Intent(context, GroupMoreActivity.class);
        intent.putExtra("group_info", group);
        startActivity(intent);

    }

}
