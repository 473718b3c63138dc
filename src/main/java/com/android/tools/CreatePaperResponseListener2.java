/*
 * Handles the create-paper reply. It dismisses the wait dialog before parsing, so the dialog
 * closes whether or not parsing succeeds. On code 0 it updates the app clock and broadcasts
 * completion; otherwise it toasts the server's data.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.pingshifen.teacher.R;

class CreatePaperResponseListener2 implements Response.Listener<String> {

	final CreatePaperCallback callback;

	CreatePaperResponseListener2(CreatePaperCallback callback) {
		this.callback = callback;
	}

	/**
	 * A reply that cannot be parsed is told as a failed request.
	 */
	public void parseResponse(String result) {
		LoadingDialog.dismiss();
		try {
			// CreatePaperToken keeps the generic ApiResponse<String> type so Gson can build it.
			ApiResponse<String> response =
					new Gson().fromJson(result, new CreatePaperToken(this).getType());
			if (response.getCode() == 0) {
				// A zero server time counts as absent and leaves AppApplication.currentTime
				// unchanged.
				if (response.getServerTime() != 0) AppApplication.currentTime = response.getServerTime();
				callback.owner.context.sendBroadcast(new Intent("com.pingshifen.teacher.create_paper_complete"));
			} else {
				ToastHelper.showToast(callback.owner.context, response.getData());
			}
		} catch (Exception e) {
			ToastHelper.showToast(callback.owner.context, R.string.request_failed);
		}
	}

	@Override
	public void onResponse(String result) {
		this.parseResponse(result);
	}

}
