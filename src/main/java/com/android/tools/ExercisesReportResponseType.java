package com.android.tools;

/**
 * Its generic superclass fixes ApiResponse<String> as the parse target for the report reply.
 */
class ExercisesReportResponseType extends TypeReference<ApiResponse<String>> {
	final ExercisesReportResponseListener listener;
	
	ExercisesReportResponseType(ExercisesReportResponseListener listener) {
		this.listener = listener;
	}
}
