package com.android.tools;

/**
 * Carries ApiResponse<String> as a runtime type for the parser.
 */
class QuestionDetailSubmitType extends TypeReference<ApiResponse<String>> {
	final QuestionDetailSubmitListener listener;

	QuestionDetailSubmitType(QuestionDetailSubmitListener listener) {
		this.listener = listener;
	}

}
