/*
 * TypeToken subclass that gives Gson the ApiResponse<String> type; it also holds the listener that
 * creates it.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class PublishPaperBindType extends TypeToken<ApiResponse<String>> {
	final PublishPaperBindListener listener;

	PublishPaperBindType(PublishPaperBindListener listener) {
		this.listener = listener;
	}

}
