/*
 * Subclasses TypeToken to hand Gson the ApiResponse<String> type; it holds the creating listener.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class QuestionDetailSubmitType extends TypeToken<ApiResponse<String>> {
	final QuestionDetailSubmitListener listener;

	QuestionDetailSubmitType(QuestionDetailSubmitListener listener) {
		this.listener = listener;
	}

}
