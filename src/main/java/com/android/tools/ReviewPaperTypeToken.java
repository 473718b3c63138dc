package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.PaperModel;

/**
 * Captures the full generic type so the parser can build the paper payload.
 */
class ReviewPaperTypeToken extends TypeToken<ApiResponse<PaperModel>> {
    final ReviewPaperResponseListener parent;

    ReviewPaperTypeToken(ReviewPaperResponseListener parent) {
        this.parent = parent;
    }
}
