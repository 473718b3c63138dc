package com.android.tools;

/**
 * Its generic superclass fixes ApiResponse<String> as the parse target for the announcement reply.
 */
class CreateAnnounceResponseType extends TypeReference<ApiResponse<String>> {
	final CreateAnnounceResponseListener listener;
	
	CreateAnnounceResponseType(CreateAnnounceResponseListener listener) {
		this.listener = listener;
	}
}
