package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;

/**
 * A network failure empties the list and then ends the refresh.
 */
class GroupPaperListErrorListener implements Response.ErrorListener {

	final GroupPaperView owner;

	GroupPaperListErrorListener(GroupPaperView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onErrorResponse(VolleyError e) {
		owner.adapter.setData(null);
		owner.refreshLayout.refreshComplete();
	}

}
