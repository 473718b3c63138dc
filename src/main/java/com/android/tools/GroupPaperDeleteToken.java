/*
 * A TypeToken subclass that captures ApiResponse<String> so Gson can parse the delete reply; the
 * owner field is only stored.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class GroupPaperDeleteToken extends TypeToken<ApiResponse<String>> {
	final GroupPaperDeleteListener owner;

	GroupPaperDeleteToken(GroupPaperDeleteListener owner) {
		this.owner = owner;
	}
	
}
