/*
 * When a GroupPaperPage request fails on the network, clears the adapter's data and ends the
 * pull-to-refresh so the refresh indicator stops.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;

class GroupPaperPageErrorListener implements Response.ErrorListener {

	final GroupPaperPage owner;

	GroupPaperPageErrorListener(GroupPaperPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void onErrorResponse(VolleyError e) {
		owner.adapter.setData(null);
		owner.refreshLayout.refreshComplete();
	}

}
