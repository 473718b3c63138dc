/*
 * Keeps the group settings screen's group model current. When a modify_group_complete broadcast
 * carries a group with the same id as the shown one, that group replaces it.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellevia.study.activity.GroupMoreActivity;
import com.mellevia.study.data.model.GroupModel;

public class GroupMoreReceiver extends BroadcastReceiver{
    final GroupMoreActivity activity;

    public GroupMoreReceiver(GroupMoreActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action.equals("com.pingshifen.teacher.modify_group_complete")){
            GroupModel group = intent.getParcelableExtra("group_info");
            // Null extras and groups with other ids are ignored, and ids are compared with equals.
            if(group != null && GroupMoreActivity.getGroup(activity).getId().equals(group.getId())){
                GroupMoreActivity.setGroup(activity, group);
            }
        }
    }
}
