package com.android.tools;

/**
 * Its generic superclass fixes ApiResponse<String> as the parse target for the forum reply.
 */
class CreateForumResponseType extends TypeReference<ApiResponse<String>> {
	final CreateForumResponseListener listener;
	
	CreateForumResponseType(CreateForumResponseListener listener) {
		this.listener = listener;
	}
}
