/*
 * A TypeToken subclass that captures ApiResponse<String> so Gson can parse the close reply; the
 * owner field is only stored.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class GroupPaperCloseToken extends TypeToken<ApiResponse<String>> {
	final GroupPaperCloseListener owner;

	GroupPaperCloseToken(GroupPaperCloseListener owner) {
		this.owner = owner;
	}
	
}
