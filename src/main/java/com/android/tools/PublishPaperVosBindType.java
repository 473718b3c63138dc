package com.android.tools;

/**
 * Carries ApiResponse<String> as a runtime type for the parser.
 */
class PublishPaperVosBindType extends TypeReference<ApiResponse<String>> {
	final PublishPaperVosBindListener listener;

	PublishPaperVosBindType(PublishPaperVosBindListener listener) {
		this.listener = listener;
	}
}
