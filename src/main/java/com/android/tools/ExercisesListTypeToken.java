package com.android.tools;

import com.mellevia.study.data.model.ExercisesModel;

import java.util.List;

/**
 * Keeps the List<ExercisesModel> element type, which erasure would otherwise drop at runtime.
 */
class ExercisesListTypeToken extends TypeReference<ApiResponse<List<ExercisesModel>>> {

}
