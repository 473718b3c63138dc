/*
 * Gson type token giving fromJson the ApiResponse type with ForumPostModel data, used for the
 * first read of a post reply.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.ForumPostModel;

class CreatePostResponseType extends TypeToken<ApiResponse<ForumPostModel>> {
	final CreatePostResponseListener listener;
	
	CreatePostResponseType(CreatePostResponseListener listener) {
		this.listener = listener;
	}
}
