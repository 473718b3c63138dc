package com.android.tools;

/**
 * Carries ApiResponse<String> so getType() gives fromJson the full generic type.
 */
class GroupPaperDeleteToken extends TypeReference<ApiResponse<String>> {
	final GroupPaperDeleteListener owner;

	GroupPaperDeleteToken(GroupPaperDeleteListener owner) {
		this.owner = owner;
	}
	
}
