package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.pingshifen.teacher.R;

class GroupPaperPageActionListener implements Response.Listener<String> {

	final GroupPaperPage owner;

	GroupPaperPageActionListener(GroupPaperPage owner) {
		this.owner = owner;
	}
	
	/**
	 * A reply that cannot be parsed is told as a failed request.
	 */
	public void parseResponse(String result) {
		try {
			Gson gson = new Gson();
			ApiResponse<String> resp =
					gson.fromJson(result, new GroupPaperPageActionToken(this).getType());
			// Only a zero code reloads the posts. The returned data is toasted either way.
			if (resp.getCode() == 0) {
				owner.loadPosts();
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
