/*
 * Gson parses record replies into ApiResponse<EvaRecordModel> through this subclass; the listener
 * field is only stored.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.EvaRecordModel;

class ReviewRecordTypeToken extends TypeToken<ApiResponse<EvaRecordModel>> {
    final ReviewRecordResponseListener listener;

    ReviewRecordTypeToken(ReviewRecordResponseListener listener) {
        this.listener = listener;
    }
}
