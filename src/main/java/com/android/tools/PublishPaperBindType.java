package com.android.tools;

/**
 * Carries ApiResponse<String> as a runtime type for the parser.
 */
class PublishPaperBindType extends TypeReference<ApiResponse<String>> {
	final PublishPaperBindListener listener;

	PublishPaperBindType(PublishPaperBindListener listener) {
		this.listener = listener;
	}

}
