/*
 * Gson type token for re-reading a post-reply response whose data is a message string.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class CreatePostReplyErrorResponseType extends TypeToken<ApiResponse<String>> {
	final CreatePostReplyResponseListener listener;
	
	CreatePostReplyErrorResponseType(CreatePostReplyResponseListener listener) {
		this.listener = listener;
	}
}
