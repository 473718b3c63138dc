/*
 * Gson parses answer detail replies into ApiResponse<AnswerDetailModel> through this subclass; the
 * listener field is only stored.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.AnswerDetailModel;

class ReviewAnswerTypeToken extends TypeToken<ApiResponse<AnswerDetailModel>> {
    final ReviewAnswerResponseListener listener;

    ReviewAnswerTypeToken(ReviewAnswerResponseListener listener) {
        this.listener = listener;
    }
}
