/*
 * Loads course info into the paper screen after the wait dialog closes. On success it hides the
 * empty view, replaces the adapter's items and notifies the activity. A parse failure gives the
 * adapter null data.
 */
package com.android.tools;

import android.view.View;

import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.PublishPaperActivity;
import com.mellevia.study.data.model.CourseInfoModel;
import com.pingshifen.teacher.R;

public class PublishPaperResponseListener2 implements
		com.android.volley.Response.Listener<String> {
	final PublishPaperActivity activity;

	public PublishPaperResponseListener2(PublishPaperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		LoadingDialog.dismiss();
		try {
			ApiResponse<CourseInfoModel> result = new Gson()
					.fromJson(response,
							new PublishPaperResponseType(this).getType());
			// A non-zero code changes nothing beyond closing the dialog.
			if (result.getCode() == 0) {
				if (result.getServerTime() != 0) {
					AppApplication.serverTime = result.getServerTime();
				}
				activity.findViewById(R.id.empty).setVisibility(
						View.GONE);
				// If getData() is null, this clear has already run when getItems() throws, and the
				// catch then sets null data.
				PublishPaperActivity.getAdapter(activity).clear();
				PublishPaperActivity.getAdapter(activity).setData(
						result.getData().getItems());
				PublishPaperActivity.onCourseInfoLoaded(activity);
			}
		} catch (Exception e) {
			PublishPaperActivity.getAdapter(activity).setData(null);
		}
	}
}
