package com.android.tools;

/**
 * Carries ApiResponse<String> so getType() gives fromJson the full generic type.
 */
class CreatePaperToken extends TypeReference<ApiResponse<String>> {
	final CreatePaperResponseListener2 owner;

	CreatePaperToken(CreatePaperResponseListener2 owner) {
		this.owner = owner;
	}
	
}
