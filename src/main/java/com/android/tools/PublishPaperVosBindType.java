/*
 * Gives Gson the runtime type ApiResponse<String> by subclassing TypeToken; it holds the creating
 * listener.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class PublishPaperVosBindType extends TypeToken<ApiResponse<String>> {
	final PublishPaperVosBindListener listener;

	PublishPaperVosBindType(PublishPaperVosBindListener listener) {
		this.listener = listener;
	}
}
