package com.android.tools;

/**
 * Its generic superclass fixes ApiResponse<String>, used to re-read the reply as an error message.
 */
class CreatePostErrorResponseType extends TypeReference<ApiResponse<String>> {
	final CreatePostResponseListener listener;
	
	CreatePostErrorResponseType(CreatePostResponseListener listener) {
		this.listener = listener;
	}
}
