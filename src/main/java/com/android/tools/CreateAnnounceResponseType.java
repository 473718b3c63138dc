/*
 * Gson type token giving fromJson the full ApiResponse-of-String type for announcement replies.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class CreateAnnounceResponseType extends TypeToken<ApiResponse<String>> {
	final CreateAnnounceResponseListener listener;
	
	CreateAnnounceResponseType(CreateAnnounceResponseListener listener) {
		this.listener = listener;
	}
}
