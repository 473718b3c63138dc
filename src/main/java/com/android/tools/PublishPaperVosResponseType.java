/*
 * TypeToken subclass that lets Gson read ApiResponse<CourseInfoModel> with its generic type; it
 * keeps the creating listener.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.CourseInfoModel;

class PublishPaperVosResponseType extends
		TypeToken<ApiResponse<CourseInfoModel>> {
	final PublishPaperVosResponseListener listener;

	PublishPaperVosResponseType(PublishPaperVosResponseListener listener) {
		this.listener = listener;
	}

}
