package com.android.tools;

import com.mellevia.study.data.model.BaseModel;

/**
 * Its generic superclass fixes ApiResponse<BaseModel> as the success parse target.
 */
class CreatePostReplyResponseType extends TypeReference<ApiResponse<BaseModel>> {
	final CreatePostReplyResponseListener listener;
	
	CreatePostReplyResponseType(CreatePostReplyResponseListener listener) {
		this.listener = listener;
	}
}
