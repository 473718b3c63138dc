/*
 * Parses a page of replies from the server's JSON and applies it. Page 1 replaces the list and
 * fills the post header views; later pages are appended. It then reports the load and uses the
 * page size to decide whether more pages may exist.
 */
package com.android.tools;

import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.PostReplysActivity;
import com.mellevia.study.data.model.PostReplyModel;

import java.util.List;

public class PostReplysResponseListener implements
		com.android.volley.Response.Listener<String> {
	final PostReplysActivity activity;

	public PostReplysResponseListener(PostReplysActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		try {
			ApiResponse<List<PostReplyModel>> result = new Gson().fromJson(
					response, new PostReplysResponseType(this).getType());
			// A non-zero code leaves the list and paging flags untouched; only the refresh is
			// completed below.
			if (result.getCode() == 0) {
				if (result.getServerTime() != 0) {
					AppApplication.serverTime = result.getServerTime();
				}
				if (PostReplysActivity.getPage(activity) == 1) {
					PostReplysActivity.getAdapter(activity).setData(
							result.getData());
					PostReplysActivity.getTitleView(activity).setText(
							PostReplysActivity.getPostInfo(activity).getTitle());
					PostReplysActivity.getAuthorView(activity).setText(
							PostReplysActivity.getPostInfo(activity).getUser().getNickname());
					PostReplysActivity.getTimeView(activity).setText(
							DateFormats.format(PostReplysActivity.getPostInfo(activity).getCreateTime().intValue() * 1000L));
					PostReplysActivity.getFloorView(activity).setText("楼主");
					PostReplysActivity.getContentView(activity).setText(
							PostReplysActivity.getPostInfo(activity).getContent());
					PostReplysActivity.setFirstLoad(activity, false);
				} else {
					PostReplysActivity.getAdapter(activity).addData(
							result.getData());
				}
				PostReplysActivity.onRepliesLoaded(activity);
				// 30 or more replies keeps paging on; 12 replies, or null data, marks the end.
				if (result.getData() != null
						&& result.getData().size() >= 30)
					PostReplysActivity.setHasMore(activity, true);
				else
					PostReplysActivity.setHasMore(activity, false);
			}
		} catch (Exception e) {
			PostReplysActivity.getAdapter(activity).setData(null);
		}
		// Placed outside the try so the refresh stops after a success, a non-zero code or a parse
		// failure alike.
		PostReplysActivity.getPtrFrame(activity).refreshComplete();
	}
}
