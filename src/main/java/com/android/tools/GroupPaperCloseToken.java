package com.android.tools;

/**
 * Carries ApiResponse<String> so getType() gives fromJson the full generic type.
 */
class GroupPaperCloseToken extends TypeReference<ApiResponse<String>> {
	final GroupPaperCloseListener owner;

	GroupPaperCloseToken(GroupPaperCloseListener owner) {
		this.owner = owner;
	}
	
}
