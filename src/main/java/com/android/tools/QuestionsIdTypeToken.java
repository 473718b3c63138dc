/*
 * Gson type token for a reply carrying a question-ids model.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.QuestionsIdModel;

class QuestionsIdTypeToken extends TypeToken<ApiResponse<QuestionsIdModel>> {

}
