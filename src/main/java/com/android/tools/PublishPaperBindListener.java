/*
 * Handles the reply to a course-group bind request, closing the wait dialog first. On success it
 * broadcasts the bound course and group id and notifies the activity with the course id. On a
 * non-zero code or a parse failure it shows a toast.
 */
package com.android.tools;

import android.content.Intent;

import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.PublishPaperActivity;
import com.pingshifen.teacher.R;

public class PublishPaperBindListener implements
		com.android.volley.Response.Listener<String> {
	final PublishPaperActivity activity;

	public PublishPaperBindListener(PublishPaperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		LoadingDialog.dismiss();
		// A reply that cannot be parsed is told as a failed request.
		try {
			ApiResponse<String> result = new Gson().fromJson(response,
					new PublishPaperBindType(this).getType());
			if (result.getCode() == 0) {
				if (result.getServerTime() != 0) {
					AppApplication.serverTime = result.getServerTime();
				}
				// If the group has no course, nothing is broadcast and onGroupBound is not called,
				// even though the request succeeded.
				if (PublishPaperActivity.getGroup(activity).getCourse() != null) {
					Intent intent = new Intent(
							"com.pingshifen.teacher.bind_course_group_complete");
					intent.putExtra("course_info",
							PublishPaperActivity.getGroup(activity).getCourse());
					// The completion broadcast carries the course object under "course_info" and
					// the group id under "gid".
					intent.putExtra("gid", PublishPaperActivity
							.getGroup(activity).getId());
					PublishPaperActivity.getContext(activity)
							.sendBroadcast(intent);
					PublishPaperActivity.onGroupBound(activity,
							PublishPaperActivity.getGroup(activity).getCourse()
									.getId().longValue());
				}
			} else {
				// On a non-zero code, the data string is shown as the toast text.
				ToastHelper.showToast(PublishPaperActivity.getContext(activity),
						result.getData());
			}
		} catch (Exception e) {
			ToastHelper.showToast(PublishPaperActivity.getContext(activity), R.string.request_failed);
		}
	}
}
