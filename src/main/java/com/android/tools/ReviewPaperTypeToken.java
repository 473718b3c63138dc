/*
 * Gson parses paper replies into ApiResponse<PaperModel> through this subclass; the listener field
 * is only stored.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.PaperModel;

class ReviewPaperTypeToken extends TypeToken<ApiResponse<PaperModel>> {
    final ReviewPaperResponseListener listener;

    ReviewPaperTypeToken(ReviewPaperResponseListener listener) {
        this.listener = listener;
    }
}
