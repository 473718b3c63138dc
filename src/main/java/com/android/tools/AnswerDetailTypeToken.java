/*
 * Gson type token carrying the generic type for an answer-detail reply.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.AnswerDetailModel;

class AnswerDetailTypeToken extends TypeToken<ApiResponse<AnswerDetailModel>> {

}
