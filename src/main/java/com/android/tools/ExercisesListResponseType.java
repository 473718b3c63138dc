/*
 * Gson type token so fromJson builds an ApiResponse whose data is a List of ExercisesModel, not
 * raw maps.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.ExercisesModel;

import java.util.List;

class ExercisesListResponseType extends TypeToken<ApiResponse<List<ExercisesModel>>> {
	final ExercisesListResponseListener listener;
	
	ExercisesListResponseType(ExercisesListResponseListener listener) {
		this.listener = listener;
	}
}
