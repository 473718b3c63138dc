/*
 * Decodes the post list reply and hands it to the page's adapter; the refresh ends whether the
 * reply decoded or not.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.ForumPostModel;

import java.util.List;

/** The community tab's post list reply; its failure goes to GroupPaperPageErrorListener. */
class GroupPaperPageListListener implements Response.Listener<String> {

	final GroupPaperPage owner;

	GroupPaperPageListListener(GroupPaperPage owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(String result) {
		try {
			ApiResponse<List<ForumPostModel>> resp = new Gson().fromJson(result,
					new TypeToken<ApiResponse<List<ForumPostModel>>>() {}.getType());
			// A non-zero code keeps the rows already shown.
			if (resp.getCode() == 0) {
				owner.adapter.setData(resp.getData());
			}
		} catch (Exception e) {
			// A reply that cannot be parsed passes null to the adapter.
			owner.adapter.setData(null);
		}
		owner.refreshLayout.refreshComplete();
	}
}
