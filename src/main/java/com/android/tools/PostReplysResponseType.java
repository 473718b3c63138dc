/*
 * Subclassing TypeToken captures ApiResponse<List<PostReplyModel>> as a runtime Type for Gson; the
 * creating listener is kept in a field.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.PostReplyModel;

import java.util.List;

class PostReplysResponseType extends
		TypeToken<ApiResponse<List<PostReplyModel>>> {
	final PostReplysResponseListener listener;

	PostReplysResponseType(PostReplysResponseListener listener) {
		this.listener = listener;
	}

}
