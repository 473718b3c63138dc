package com.android.tools;

import com.android.volley.Response;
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
			ApiResponse<List<ForumPostModel>> resp = new JsonParser().fromJson(result,
					new TypeReference<ApiResponse<List<ForumPostModel>>>() {}.getType());
			if (resp.getCode() == 0) {
				owner.adapter.setData(resp.getData());
			}
		} catch (Exception e) {
			owner.adapter.setData(null);
		}
		owner.refreshLayout.refreshComplete();
	}
}
