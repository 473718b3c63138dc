/*
 * Gson type token so fromJson yields an ApiResponse with String data for forum replies.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class CreateForumResponseType extends TypeToken<ApiResponse<String>> {
	final CreateForumResponseListener listener;
	
	CreateForumResponseType(CreateForumResponseListener listener) {
		this.listener = listener;
	}
}
