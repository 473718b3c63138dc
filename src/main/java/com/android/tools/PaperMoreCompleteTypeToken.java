package com.android.tools;

import com.google.gson.reflect.TypeToken;

/**
 * Captures ApiResponse<String> for the complete reply.
 */
class PaperMoreCompleteTypeToken extends TypeToken<ApiResponse<String>> {
    final PaperMoreCompleteResponseListener parent;

    PaperMoreCompleteTypeToken(PaperMoreCompleteResponseListener parent) {
        this.parent = parent;
    }
}
