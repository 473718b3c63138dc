package com.android.tools;

import com.google.gson.reflect.TypeToken;

/**
 * Carries ApiResponse<String> so getType() gives fromJson the full generic type.
 */
class CreatePaperToken extends TypeToken<ApiResponse<String>> {
	final CreatePaperResponseListener2 owner;

	CreatePaperToken(CreatePaperResponseListener2 owner) {
		this.owner = owner;
	}
	
}
