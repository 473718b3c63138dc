/*
 * Carries the generic ApiResponse<List<ExercisesModel>> type to Gson, so question replies parse
 * into a typed list rather than raw maps.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.ExercisesModel;

import java.util.List;

class SelectQuestionTypeToken extends TypeToken<ApiResponse<List<ExercisesModel>>> {
    final SelectQuestionResponseListener listener;

    SelectQuestionTypeToken(SelectQuestionResponseListener listener) {
        this.listener = listener;
    }
}
