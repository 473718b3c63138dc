/*
 * On a failed replies request, the reply list is emptied by giving the adapter null data, and the
 * pull-to-refresh is completed so its indicator stops.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.PostReplysActivity;

public class PostReplysErrorListener implements Response.ErrorListener {
	final PostReplysActivity activity;

	public PostReplysErrorListener(PostReplysActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		PostReplysActivity.getAdapter(activity).setData(null);
		PostReplysActivity.getPtrFrame(activity).refreshComplete();
	}
}
