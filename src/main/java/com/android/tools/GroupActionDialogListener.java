/*
 * Handles a choice in the per-group action dialog for the one group captured at construction. The
 * clicked row index picks the action: lock, unlock, ranking or modify. Lock runs
 * MainActivity.toggleGroupLock only when getLockStatus() is 0, and unlock runs it only when the
 * status is 1; otherwise a toast reports the current state. Ranking and modify start an activity
 * with the group as the "group_info" extra.
 */
package com.android.tools;

import android.content.DialogInterface;
import android.content.Intent;

import com.mellevia.study.activity.GroupRankActivity;
import com.mellevia.study.activity.MainActivity;
import com.mellevia.study.activity.ModifyGroupActivity;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.teacher.R;

class GroupActionDialogListener implements DialogInterface.OnClickListener{
	final GroupLongClickListener listener;
	final GroupModel group;
	
	GroupActionDialogListener(GroupLongClickListener listener, GroupModel group){
		this.listener = listener;
		this.group = group;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the row index in the action list, so the order of the strings shown must match
		// cases 0 to 3; any other index only dismisses.
		switch(which){
		case 0:
			//锁定班级
			if(group.getLockStatus() == 0){
        		MainActivity.toggleGroupLock(listener.activity, group.getId());
        	}else{
        		// 该班级已锁定
        		ToastHelper.showToast(MainActivity.getContext(listener.activity), R.string.group_locked);
        	}
			break;
		case 1:
			//解锁班级
			if(group.getLockStatus() == 1){
				MainActivity.toggleGroupLock(listener.activity, group.getId());
        	}else{
        		// 该班级未锁定
        		ToastHelper.showToast(MainActivity.getContext(listener.activity), R.string.group_unlocked);
        	}
			break;
		case 2:
			//班级排行
			Intent intent = new Intent(MainActivity.getContext(listener.activity), GroupRankActivity.class);
        	intent.putExtra("group_info", group);
        	listener.activity.startActivity(intent);
			break;
		case 3:
			//修改班级
			Intent modifyGroup = new Intent(MainActivity.getContext(listener.activity), ModifyGroupActivity.class);
			modifyGroup.putExtra("group_info", group);
			listener.activity.startActivity(modifyGroup);
			break;
		}
		
		// Runs after every case, including an index that matched nothing.
		dialog.dismiss();
	}
}
