package com.android.tools;

/**
 * Its generic superclass fixes ApiResponse<String> as the parse target for the group reply.
 */
class CreateGroupResponseType extends TypeReference<ApiResponse<String>> {
	final CreateGroupResponseListener listener;
	
	CreateGroupResponseType(CreateGroupResponseListener listener) {
		this.listener = listener;
	}
}
