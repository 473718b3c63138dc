/*
 * A subclass of Gson's TypeToken that captures ApiResponse<String> for parsing the create reply;
 * the listener field is only stored.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class CreatePaperToken extends TypeToken<ApiResponse<String>> {
	final CreatePaperResponseListener2 listener;

	CreatePaperToken(CreatePaperResponseListener2 listener) {
		this.listener = listener;
	}
	
}
