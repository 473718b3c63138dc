/*
 * Keeps the group detail pages in step with the pager. Each time a page is selected, that page is
 * refreshed and, for the paper and announcement pages, the group's current count is copied into
 * the group manager and saved. The tabs are then redrawn. The cast for each position assumes page
 * 0 is a GroupPaperView, page 1 a GroupPaperPage, page 2 an AnnounceListFragment and page 3 a
 * SignInView.
 */
package com.android.tools;

import android.support.v4.view.ViewPager;

import com.mellevia.study.activity.GroupDetailActivity;

/**
 * 页面滚动事件监听器
 */
public class GroupDetailPageListener implements ViewPager.OnPageChangeListener{
    /**
     * This is the activity whose pages, tab indicator, group and group manager this listener reads
     * and updates.
     */
    final GroupDetailActivity activity;

    public GroupDetailPageListener(GroupDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // For the first three pages, the kind of refresh depends on the tab indicator. If it
        // already marks the position as selected, refreshComplete runs; otherwise refreshOnce
        // runs.
        switch(position){
            case 0:
                if(GroupDetailActivity.getTabIndicator(activity).isTabSelected(position)){
                    GroupPaperView paperPage = (GroupPaperView) GroupDetailActivity.getPages(activity).get(position);
                    paperPage.refreshComplete();
                }else{
                    GroupPaperView paperPage = (GroupPaperView) GroupDetailActivity.getPages(activity).get(position);
                    paperPage.refreshOnce();
                }
                // The saved paper count in GroupDataStore is brought up to the group's current
                // count each time the paper page is opened, but only when a group manager exists.
                if(GroupDetailActivity.getGroupManager(activity) != null){
                    GroupDetailActivity.getGroupManager(activity).setPaperCount(GroupDetailActivity.getGroup(activity).getPaperCount());
                    GroupDataStore.getInstance(GroupDetailActivity.getContext(activity)).save(GroupDetailActivity.getGroupManager(activity));
                }
                break;
            case 1:
                if(GroupDetailActivity.getTabIndicator(activity).isTabSelected(position)){
                    GroupPaperPage postPage = (GroupPaperPage) GroupDetailActivity.getPages(activity).get(position);
                    postPage.refreshComplete();
                }else{
                    GroupPaperPage postPage = (GroupPaperPage) GroupDetailActivity.getPages(activity).get(position);
                    postPage.refreshOnce();
                }
                break;
            case 2:
                if(GroupDetailActivity.getTabIndicator(activity).isTabSelected(position)){
                    AnnounceListFragment announcePage = (AnnounceListFragment) GroupDetailActivity.getPages(activity).get(position);
                    announcePage.refreshComplete();
                }else{
                    AnnounceListFragment announcePage = (AnnounceListFragment) GroupDetailActivity.getPages(activity).get(position);
                    announcePage.refreshOnce();
                }
                // This works the same way for announcements. With a group count of 7, the
                // manager's announce count becomes 7 and is saved.
                if(GroupDetailActivity.getGroupManager(activity) != null){
                    GroupDetailActivity.getGroupManager(activity).setAnnounceCount(GroupDetailActivity.getGroup(activity).getAnnounceCount());
                    GroupDataStore.getInstance(GroupDetailActivity.getContext(activity)).save(GroupDetailActivity.getGroupManager(activity));
                }
                break;
            // The sign-in page always gets refreshOnce, with no tab check and no count saved.
            case 3:
                SignInView signPage = (SignInView) GroupDetailActivity.getPages(activity).get(position);
                signPage.refreshOnce();
                break;
        }
        // This runs after any counts are saved, for every position, including positions that no
        // case matches.
        activity.selectTabs();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
