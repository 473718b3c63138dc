package com.android.tools;

import com.android.volley.Response;

class GroupPaperPageActionListener implements Response.Listener<String> {

	final GroupPaperPage owner;

	GroupPaperPageActionListener(GroupPaperPage owner) {
		this.owner = owner;
	}
	
	/**
	 * Any exception thrown while parsing or toasting is swallowed, so nothing is shown.
	 */
	public void parseResponse(String result) {
		try {
			JsonConverter gson = new JsonConverter();
			ApiResponse<String> resp =
					gson.fromJson(result, new GroupPaperPageActionToken(this).getType());
			// Only a zero code reloads the papers. The returned data is toasted either way.
			if (resp.getCode() == 0) {
				owner.reloadPapers();
			}
			ToastHelper.show(owner.context, resp.getData());
		} catch (Exception e) {
			
		}
	}

	@Override
	public void onResponse(String result) {
		this.parseResponse(result);
	}

}
