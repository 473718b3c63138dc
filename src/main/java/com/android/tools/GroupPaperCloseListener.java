/*
 * Handles the close-paper reply. On code 0 it updates the server time and calls
 * GroupPaperView.refreshComplete, which ends the refresh and schedules an automatic one. The
 * returned data is toasted whatever the code, and a reply that fails to parse toasts the generic
 * failure instead.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.pingshifen.teacher.R;

class GroupPaperCloseListener implements Response.Listener<String> {

	final GroupPaperView owner;

	GroupPaperCloseListener(GroupPaperView owner) {
		this.owner = owner;
	}

	public void parseResponse(String result) {
		try {
			Gson gson = new Gson();
			ApiResponse<String> resp =
					gson.fromJson(result, new GroupPaperCloseToken(this).getType());
			if (resp.getCode() == 0) {
				// A zero server time is treated as absent.
				if (resp.getServerTime() != 0) AppApplication.currentTime = resp.getServerTime();
				owner.refreshComplete();
			}
			ToastHelper.showToast(owner.context, resp.getData());
		} catch (Exception e) {
			ToastHelper.showToast(owner.context, R.string.request_failed);
		}
	}

	@Override
	public void onResponse(String result) {
		this.parseResponse(result);
	}

}
