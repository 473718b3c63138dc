/*
 * Gson type token for reading a post-creation reply whose data is a plain string.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class CreatePostErrorResponseType extends TypeToken<ApiResponse<String>> {
	final CreatePostResponseListener listener;
	
	CreatePostErrorResponseType(CreatePostResponseListener listener) {
		this.listener = listener;
	}
}
