/*
 * Gson type token for a reply whose data is a list of exercises.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.ExercisesModel;

import java.util.List;

class ExercisesListTypeToken extends TypeToken<ApiResponse<List<ExercisesModel>>> {

}
