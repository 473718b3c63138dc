/*
 * Gson type token asking fromJson for an ApiResponse with BaseModel data, the first shape tried
 * for post replies.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.BaseModel;

class CreatePostReplyResponseType extends TypeToken<ApiResponse<BaseModel>> {
	final CreatePostReplyResponseListener listener;
	
	CreatePostReplyResponseType(CreatePostReplyResponseListener listener) {
		this.listener = listener;
	}
}
