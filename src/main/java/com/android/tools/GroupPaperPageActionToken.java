/*
 * A TypeToken subclass that captures ApiResponse<String> so Gson can parse
 * GroupPaperPageActionListener's replies; the owner field is only stored.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class GroupPaperPageActionToken extends TypeToken<ApiResponse<String>> {

	final GroupPaperPageActionListener owner;

	GroupPaperPageActionToken(GroupPaperPageActionListener owner) {
		this.owner = owner;
	}
	
}
