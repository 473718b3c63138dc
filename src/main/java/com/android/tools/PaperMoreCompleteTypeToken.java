package com.android.tools;

/**
 * Captures ApiResponse<String> for the complete reply.
 */
class PaperMoreCompleteTypeToken extends TypeReference<ApiResponse<String>> {
    final PaperMoreCompleteResponseListener parent;

    PaperMoreCompleteTypeToken(PaperMoreCompleteResponseListener parent) {
        this.parent = parent;
    }
}
