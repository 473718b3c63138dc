/*
 * Applies app broadcasts to the open group detail screen. Completion events refresh the matching
 * page, and push events add one to the group's paper or announcement count. Lock, course and group
 * edits update the shown group model, and a location fix either starts a sign-in or offers
 * location settings. Actions are matched by exact string in order, and unmatched actions do
 * nothing.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.GroupDetailActivity;
import com.mellevia.study.data.model.CourseModel;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.teacher.R;

/**
 * Routes app broadcasts to the group detail pages. Pages are fixed by index: 0 paper view, 1 post
 * page, 2 announcements, 3 sign-in. The casts fail if that order changes.
 */
public class GroupDetailReceiver extends BroadcastReceiver{
    /**
     * Every branch reaches the pages, group model, group manager and pager through this activity's
     * static accessors.
     */
    final GroupDetailActivity activity;

    public GroupDetailReceiver(GroupDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action.equals("com.pingshifen.teacher.create_post_complete")){
            GroupPaperPage postPage = (GroupPaperPage) GroupDetailActivity.getPages(activity).get(1);
            postPage.refreshComplete();
        }else if(action.equals("com.pingshifen.teacher.create_group_announce_complete")){
            AnnounceListFragment announcePage = (AnnounceListFragment) GroupDetailActivity.getPages(activity).get(2);
            announcePage.refreshComplete();
        }else if(action.equals("com.pingshifen.teacher.create_paper_complete")){
            GroupPaperView paperPage = (GroupPaperView) GroupDetailActivity.getPages(activity).get(0);
            paperPage.refreshComplete();
        }else if(action.equals("com.pingshifen.teacher.answer_complete")){
            // Creating a paper, finishing an answer and finishing an evaluation all lead to the
            // same refresh of page 0.
            GroupPaperView paperPage = (GroupPaperView) GroupDetailActivity.getPages(activity).get(0);
            paperPage.refreshComplete();
        }else if(action.equals("com.pingshifen.teacher.eva_complete")){
            GroupPaperView paperPage = (GroupPaperView) GroupDetailActivity.getPages(activity).get(0);
            paperPage.refreshComplete();
        }else if(action.equals("com.pingshifen.teacher.sign_complete")){
            SignInView signPage = (SignInView) GroupDetailActivity.getPages(activity).get(3);
            signPage.refreshComplete();
        }else if(action.equals("com.pingshifen.teacher.sign_stop")){
            // A completed sign-in and a stopped sign-in both refresh the sign-in page.
            SignInView signPage = (SignInView) GroupDetailActivity.getPages(activity).get(3);
            signPage.refreshComplete();
        }else if(action.equals("com.pingshifen.teacher.baidu_location_complete")){
            // The location client is stopped before the fix is read, so it stops once a fix has
            // been delivered.
            AppApplication.getInstance().locationClient.stop();
            // If the "location" extra is absent, this is null.
            BDLocation location = intent.getParcelableExtra("location");
            // With no Wi-Fi scan results and no location or either coordinate inside its configured
            // range, the user is offered the settings dialog instead of signing in.
            if(AppUtil.getScanResults(GroupDetailActivity.getContext(activity)).size() ==0 && (location == null || location.getLatitude() < ApiUrls.MAX_LATITUDE && location.getLatitude() > ApiUrls.MIN_LATITUDE || location.getLongitude() < ApiUrls.MAX_LONGITUDE && location.getLongitude() > ApiUrls.MIN_LONGITUDE)){
                ToastHelper.showConfirm(GroupDetailActivity.getContext(activity), R.string.app_name_exp, "定位失败,打开GPS和Wi-Fi(无需连接)可以增加签到准确率.", R.string.setting, R.string.cancel, new GroupDetailGpsSettingListener(this), new GroupDetailGpsCancelListener(this));
            }else {
                // This is reached only when a location exists or Wi-Fi scan results were found.
                // With scan results but no location, nothing happens.
                if (location != null) {
                    SignInView view = (SignInView) GroupDetailActivity.getPages(activity).get(3);
                    // The sign-in receives the group id, then longitude, then latitude.
                    view.signIn(GroupDetailActivity.getGroup(activity).getId(), location.getLongitude(), location.getLatitude());
                }
            }
        }else if(action.equals("com.pingshifen.teacher.lock_group_complete")){
            // A missing extra reads as 0. GroupMoreLockResponseListener broadcasts the toggled
            // status under this key.
            int locked = intent.getIntExtra("locked", 0);
            GroupDetailActivity.getGroup(activity).setLockStatus(locked);
        }else if(action.equals("com.pingshifen.teacher.jpush_event_type_publish_announce")){
            // Each pushed announcement adds one to the group model's count and redraws the tabs.
            // The count saved in the group manager is not touched here.
            GroupDetailActivity.getGroup(activity).setAnnounceCount(GroupDetailActivity.getGroup(activity).getAnnounceCount() + 1);
            activity.selectTabs();
        }else if(action.equals("com.pingshifen.teacher.jpush_event_type_create_paper")){
            GroupDetailActivity.getGroup(activity).setPaperCount(GroupDetailActivity.getGroup(activity).getPaperCount() + 1);
            activity.selectTabs();
        }else if(action.equals("com.pingshifen.teacher.jpush_event_type_add_post") || action.equals("com.pingshifen.teacher.jpush_event_type_to_post") || action.equals("com.pingshifen.teacher.jpush_event_at_user")){

        }else if(action.equals("com.pingshifen.teacher.group_detail_paper_refresh")){
            // The saved paper count is synced only while page 0 is showing and a group manager
            // exists; otherwise the broadcast does nothing.
            if(GroupDetailActivity.getGroupManager(activity) != null && GroupDetailActivity.getViewPager(activity).getCurrentItem() == 0){
                GroupDetailActivity.getGroupManager(activity).setPaperCount(GroupDetailActivity.getGroup(activity).getPaperCount());
                GroupDataStore.getInstance(GroupDetailActivity.getContext(activity)).save(GroupDetailActivity.getGroupManager(activity));
                activity.selectTabs();
            }
        }else if(action.equals("com.pingshifen.teacher.group_detail_follow_refresh")){

        }else if(action.equals("com.pingshifen.teacher.group_detail_announce_refresh")){
            // The same rule applies to announcements, which sync only while page 2 is showing.
            if(GroupDetailActivity.getGroupManager(activity) != null && GroupDetailActivity.getViewPager(activity).getCurrentItem() == 2){
                GroupDetailActivity.getGroupManager(activity).setAnnounceCount(GroupDetailActivity.getGroup(activity).getAnnounceCount());
                GroupDataStore.getInstance(GroupDetailActivity.getContext(activity)).save(GroupDetailActivity.getGroupManager(activity));
                activity.selectTabs();
            }
        }else if(action.equals("com.pingshifen.teacher.bind_course_group_complete")){
            CourseModel course = intent.getParcelableExtra("course_info");
            // A missing gid reads as 0 and is rejected, as are a null course and a gid that
            // belongs to another group.
            long gid = intent.getLongExtra("gid", 0L);
            if(gid != 0L && course != null && gid == GroupDetailActivity.getGroup(activity).getId()){
                GroupDetailActivity.getGroup(activity).setCourse(course);
            }
        }else if(action.equals("com.pingshifen.teacher.modify_group_complete")){
            GroupModel group = intent.getParcelableExtra("group_info");
            // Only an edit to the same group replaces the model, with the ids compared by equals.
            if(group != null && GroupDetailActivity.getGroup(activity).getId().equals(group.getId())){
                GroupDetailActivity.setGroup(activity,group);
                // The title falls back to the course name when the new name is empty and a course
                // is set. Otherwise the name is used as it is, even if empty.
                String name = GroupDetailActivity.getGroup(activity).getName();
                if(TextUtils.isEmpty(name) && GroupDetailActivity.getGroup(activity).getCourse() != null){
                    name = GroupDetailActivity.getGroup(activity).getCourse().getCourseName();
                }
                activity.setTitleText(name);
            }
        }
    }
}
