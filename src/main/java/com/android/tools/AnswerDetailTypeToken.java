package com.android.tools;

import com.mellevia.study.data.model.AnswerDetailModel;

/**
 * Keeps the AnswerDetailModel type argument for the parser at runtime.
 */
class AnswerDetailTypeToken extends TypeReference<ApiResponse<AnswerDetailModel>> {

}
