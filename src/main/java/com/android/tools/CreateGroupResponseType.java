/*
 * Gson type token giving fromJson the ApiResponse-of-String type for group-creation replies.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class CreateGroupResponseType extends TypeToken<ApiResponse<String>> {
	final CreateGroupResponseListener listener;
	
	CreateGroupResponseType(CreateGroupResponseListener listener) {
		this.listener = listener;
	}
}
