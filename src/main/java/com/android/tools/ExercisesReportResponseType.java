/*
 * Gson type token letting fromJson build an ApiResponse with String data for report replies.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class ExercisesReportResponseType extends TypeToken<ApiResponse<String>> {
	final ExercisesReportResponseListener listener;
	
	ExercisesReportResponseType(ExercisesReportResponseListener listener) {
		this.listener = listener;
	}
}
