/*
 * Routes app broadcasts to MainStudentActivity by exact action string. A user info update calls
 * updateUserInfo. Join and create group completions, and each push event action, reload groups
 * through the fragment at index 0, cast to GroupListFragment, so that fragment must stay first in
 * the activity's list. The bind and modify group completions and any other action are ignored
 * here.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellevia.study.activity.MainStudentActivity;

public class StudentBroadcastReceiver extends BroadcastReceiver{
	final MainStudentActivity activity;
	
	public StudentBroadcastReceiver(MainStudentActivity activity) {
	    this.activity = activity;
    }


	@Override
    public void onReceive(Context context, Intent intent) {
        // Only the action is read; extras are not used.
        String action = intent.getAction();
        
        // Each branch looks up the fragment anew on every broadcast instead of holding it, and
        // get(0) on an empty fragment list throws.
        if(action.equals("com.pingshifen.teacher.join_group_complete")){
        	// 加入班级后刷新班级列表
        	((GroupListFragment)MainStudentActivity.getFragments(activity).get(0)).getGroupList();
        }else if(action.equals("com.pingshifen.teacher.create_group_complete")){
        	// Refresh group list after class is created
        	((GroupListFragment)MainStudentActivity.getFragments(activity).get(0)).getGroupList();
        }else if(action.equals("com.pingshifen.teacher.userinfo_update_complete")){
        	// Update user information
        	MainStudentActivity.updateUserInfo(activity);
        }else if(action.equals("com.pingshifen.teacher.jpush_event_type_publish_announce")){
        	// Receive JPUSH message, post notification
        	((GroupListFragment)MainStudentActivity.getFragments(activity).get(0)).getGroupList();
        }else if(action.equals("com.pingshifen.teacher.jpush_event_type_create_paper")){
        	// Receive JPUSH message, assignment notification
        	((GroupListFragment)MainStudentActivity.getFragments(activity).get(0)).getGroupList();
        }else if(action.equals("com.pingshifen.teacher.jpush_event_type_add_post")){
        	// Receive JPUSH message, new post
        	((GroupListFragment)MainStudentActivity.getFragments(activity).get(0)).getGroupList();
        }else if(action.equals("com.pingshifen.teacher.jpush_event_type_to_post")){
        	// Receive JPUSH message, post replied
        	((GroupListFragment)MainStudentActivity.getFragments(activity).get(0)).getGroupList();
		}else if(action.equals("com.pingshifen.teacher.jpush_event_at_user")){
        	// Receive JPUSH message, at the user
        	((GroupListFragment)MainStudentActivity.getFragments(activity).get(0)).getGroupList();
		}
	}
}
