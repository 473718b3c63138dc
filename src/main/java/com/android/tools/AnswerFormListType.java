package com.android.tools;

import com.mellevia.study.data.model.AnswerFormModel;

import java.util.List;

/**
 * Its type argument is ApiResponse<List<AnswerFormModel>>. Its getType() result is what the
 * response listener parses against.
 */
class AnswerFormListType extends TypeReference<ApiResponse<List<AnswerFormModel>>> {
  final PaperAnswersResponseListener outer;
  AnswerFormListType(PaperAnswersResponseListener listener) {
    super();
    this.outer = listener;
  }
}
