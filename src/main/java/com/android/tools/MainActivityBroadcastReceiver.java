/*
 * Routes app broadcasts to MainActivity by exact action string. Join and create group completions
 * reload only the group list through loadGroups, and a user info update calls updateUserInfo. Each
 * push event action, plus the bind course group and modify group completions, calls refreshData.
 * An action matching none of these strings is ignored.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellevia.study.activity.MainActivity;

public class MainActivityBroadcastReceiver extends BroadcastReceiver{
	final MainActivity activity;
	
	public MainActivityBroadcastReceiver(MainActivity activity) {
	    this.activity = activity;
    }


	@Override
    public void onReceive(Context context, Intent intent) {
        // The action string is the only thing read from the intent; its extras play no part.
        String action = intent.getAction();
        
        // Checks run in order and at most one branch runs per broadcast, since the action strings
        // are all different.
        if(action.equals("com.pingshifen.teacher.join_group_complete")){
        	// 加入班级后刷新班级列表
        	activity.loadGroups();
        }else if(action.equals("com.pingshifen.teacher.create_group_complete")){
        	// Refresh group list after class is created
        	activity.loadGroups();
        }else if(action.equals("com.pingshifen.teacher.userinfo_update_complete")){
        	// Update user information
        	MainActivity.updateUserInfo(activity);
        }else if(action.equals("com.pingshifen.teacher.jpush_event_type_publish_announce")){
        	// Receive JPush message, post notification
        	MainActivity.refreshData(activity);
        }else if(action.equals("com.pingshifen.teacher.jpush_event_type_create_paper")){
        	// Receive JPUSH message, assignment notification
        	MainActivity.refreshData(activity);
        }else if(action.equals("com.pingshifen.teacher.jpush_event_type_add_post")){
        	// Receive JPUSH message, new post
        	MainActivity.refreshData(activity);
        }else if(action.equals("com.pingshifen.teacher.jpush_event_type_to_post")){
        	// Receive JPUSH message, post replied
        	MainActivity.refreshData(activity);
		}else if(action.equals("com.pingshifen.teacher.jpush_event_at_user")){
        	// Receive JPUSH message, at the user
        	MainActivity.refreshData(activity);
		}else if(action.equals("com.pingshifen.teacher.bind_course_group_complete")){
			// Binding a course to a group calls refreshData rather than only loadGroups.
			MainActivity.refreshData(activity);
		}else if(action.equals("com.pingshifen.teacher.modify_group_complete")){
			// A modified group likewise goes through refreshData rather than loadGroups alone.
			MainActivity.refreshData(activity);
		}
	}
}
