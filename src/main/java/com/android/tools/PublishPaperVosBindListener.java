/*
 * Handles the bind reply for the Vos paper screen, closing the wait dialog before parsing. Code 0
 * broadcasts the group's course and id, then passes the course id to the activity. Other codes and
 * parse failures end in a toast.
 */
package com.android.tools;

import android.content.Intent;

import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.PublishPaperVosActivity;
import com.pingshifen.teacher.R;

public class PublishPaperVosBindListener implements
		com.android.volley.Response.Listener<String> {
	final PublishPaperVosActivity activity;

	public PublishPaperVosBindListener(PublishPaperVosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		LoadingDialog.dismiss();
		// A reply that cannot be parsed is told as a failed request.
		try {
			ApiResponse<String> result = new Gson().fromJson(response,
					new PublishPaperVosBindType(this).getType());
			if (result.getCode() == 0) {
				if (result.getServerTime() != 0) {
					AppApplication.serverTime = result.getServerTime();
				}
				// A successful bind whose group has no course sends no broadcast and skips
				// onGroupBound.
				if (PublishPaperVosActivity.getGroup(activity).getCourse() != null) {
					Intent intent = new Intent(
							"com.pingshifen.teacher.bind_course_group_complete");
					intent.putExtra("course_info", PublishPaperVosActivity
							.getGroup(activity).getCourse());
					// The group id goes under "gid" and the course under "course_info", the same
					// extras the other bind listener sends with this action.
					intent.putExtra("gid", PublishPaperVosActivity
							.getGroup(activity).getId());
					PublishPaperVosActivity.getContext(activity)
							.sendBroadcast(intent);
					PublishPaperVosActivity.onGroupBound(activity,
							PublishPaperVosActivity.getGroup(activity)
									.getCourse().getId().longValue());
				}
			} else {
				// A non-zero code shows the response's data string as the message.
				ToastHelper.showToast(PublishPaperVosActivity.getContext(activity),
						result.getData());
			}
		} catch (Exception e) {
			ToastHelper.showToast(PublishPaperVosActivity.getContext(activity), R.string.request_failed);
		}
	}
}
