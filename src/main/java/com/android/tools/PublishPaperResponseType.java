/*
 * Subclasses TypeToken so Gson reads ApiResponse<CourseInfoModel> with its generic type intact; it
 * holds the creating listener.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.CourseInfoModel;

class PublishPaperResponseType extends
		TypeToken<ApiResponse<CourseInfoModel>> {
	final PublishPaperResponseListener2 listener;

	PublishPaperResponseType(PublishPaperResponseListener2 listener) {
		this.listener = listener;
	}

}
