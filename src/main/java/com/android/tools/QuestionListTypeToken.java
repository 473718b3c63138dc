/*
 * Subclassing TypeToken keeps the nested type argument through erasure, so Gson builds
 * ExercisesModel elements and not plain maps.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.ExercisesModel;

import java.util.List;

/**
 * Supplies the full generic type ApiResponse<List<ExercisesModel>> to Gson.fromJson.
 */
class QuestionListTypeToken extends TypeToken<ApiResponse<List<ExercisesModel>>>{
	
	/**
	 * Held but not read by getType.
	 */
	final QuestionLoadListener responseListener;
	
	QuestionListTypeToken(QuestionLoadListener responseListener)
	{
		super();
		this.responseListener = responseListener;
	}

}
