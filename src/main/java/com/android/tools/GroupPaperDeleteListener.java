/*
 * Handles the delete-paper reply in the same way as the close handler. On code 0 it updates
 * AppApplication.currentTime when the server time is non-zero, then calls refreshComplete, which
 * starts a refresh of the list 200 ms later. A parse error toasts the generic request failure.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.pingshifen.teacher.R;

class GroupPaperDeleteListener implements Response.Listener<String> {

	final GroupPaperView owner;

	GroupPaperDeleteListener(GroupPaperView owner) {
		this.owner = owner;
	}

	public void parseResponse(String result) {
		try {
			Gson gson = new Gson();
			ApiResponse<String> resp =
					gson.fromJson(result, new GroupPaperDeleteToken(this).getType());
			if (resp.getCode() == 0) {
				if (resp.getServerTime() != 0) AppApplication.currentTime = resp.getServerTime();
				// The 200 ms delayed refresh that this starts reloads the list, so the deleted
				// paper drops out of the list.
				owner.refreshComplete();
			}
			// The data is toasted on success and failure alike.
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
