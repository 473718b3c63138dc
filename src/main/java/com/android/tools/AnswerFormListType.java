/*
 * Captures the generic type ApiResponse<List<AnswerFormModel>> for Gson, which
 * PaperAnswersResponseListener passes to fromJson when parsing answers.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.AnswerFormModel;

import java.util.List;

class AnswerFormListType extends TypeToken<ApiResponse<List<AnswerFormModel>>> {
  final PaperAnswersResponseListener listener;
  AnswerFormListType(PaperAnswersResponseListener listener) {
    super();
    this.listener = listener;
  }
}
