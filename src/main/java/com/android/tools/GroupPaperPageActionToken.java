package com.android.tools;

/**
 * Carries the full ApiResponse<String> type so getType() can feed fromJson.
 */
class GroupPaperPageActionToken extends TypeReference<ApiResponse<String>> {

	final GroupPaperPageActionListener owner;

	GroupPaperPageActionToken(GroupPaperPageActionListener owner) {
		this.owner = owner;
	}
	
}
