package com.android.tools;

/**
 * Its generic superclass fixes ApiResponse<String> as the parse target for the change-password
 * reply.
 */
class ChangePasswordResponseType extends TypeReference<ApiResponse<String>> {
	final ChangePasswordResponseListener listener;
	
	ChangePasswordResponseType(ChangePasswordResponseListener listener) {
		this.listener = listener;
	}
}
