/*
 * Fills the paper list from the list reply. Code 0 replaces the adapter data, a non-zero code
 * keeps the old data, and a parse error clears it. After any of these outcomes, the
 * pull-to-refresh ends and a broadcast announces that the group's paper list was refreshed.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.PaperModel;

import java.util.List;

class GroupPaperListListener implements Response.Listener<String> {

	final GroupPaperView owner;

	GroupPaperListListener(GroupPaperView owner) {
		this.owner = owner;
	}

	public void parseResponse(String result) {
		try {
			Gson gson = new Gson();
			ApiResponse<List<PaperModel>> resp
				= gson.fromJson(result, new GroupPaperListToken(this).getType());
			if (resp.getCode() == 0) {
				if (resp.getServerTime() != 0) AppApplication.currentTime = resp.getServerTime();
				owner.adapter.setData(resp.getData());
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The stack trace is printed before the list is cleared, so the parse error stays in
			// the log.
			owner.adapter.setData(null);
		}
		owner.refreshLayout.refreshComplete();
		owner.context.sendBroadcast(new Intent("com.pingshifen.teacher.group_detail_paper_refresh"));
	}

	@Override
	public void onResponse(String result) {
		this.parseResponse(result);
	}

}
