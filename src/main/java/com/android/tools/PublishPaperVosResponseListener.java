/*
 * Loads course info into the Vos paper screen after closing the wait dialog. On success it hides
 * the empty view, sets the adapter's items and notifies the activity. A parse failure gives the
 * adapter null data.
 */
package com.android.tools;

import android.view.View;

import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.PublishPaperVosActivity;
import com.mellevia.study.data.model.CourseInfoModel;
import com.pingshifen.teacher.R;

public class PublishPaperVosResponseListener implements
		com.android.volley.Response.Listener<String> {
	final PublishPaperVosActivity activity;

	public PublishPaperVosResponseListener(PublishPaperVosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		LoadingDialog.dismiss();
		try {
			ApiResponse<CourseInfoModel> result = new Gson()
					.fromJson(response,
							new PublishPaperVosResponseType(this).getType());
			// With a non-zero code, only the dialog dismissal takes effect.
			if (result.getCode() == 0) {
				if (result.getServerTime() != 0) {
					AppApplication.serverTime = result.getServerTime();
				}
				// The empty view is hidden before the items are read, so it stays hidden even when
				// getItems() then throws.
				activity.findViewById(R.id.empty).setVisibility(
						View.GONE);
				// Unlike PublishPaperResponseListener2 there is no clear() before setData. Null
				// data throws into the catch.
				PublishPaperVosActivity.getAdapter(activity).setData(
						result.getData().getItems());
				PublishPaperVosActivity.onCourseInfoLoaded(activity);
			}
		} catch (Exception e) {
			PublishPaperVosActivity.getAdapter(activity).setData(
					null);
		}
	}
}
