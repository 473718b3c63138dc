package com.android.tools;

/**
 * Its generic superclass fixes ApiResponse<String>, used to re-read the reply as an error message.
 */
class CreatePostReplyErrorResponseType extends TypeReference<ApiResponse<String>> {
	final CreatePostReplyResponseListener listener;
	
	CreatePostReplyErrorResponseType(CreatePostReplyResponseListener listener) {
		this.listener = listener;
	}
}
