package com.android.tools;

/**
 * Captures ApiResponse<String> for the submit reply.
 */
class PaperMoreSubmitTypeToken extends TypeReference<ApiResponse<String>> {
    final PaperMoreSubmitResponseListener parent;

    PaperMoreSubmitTypeToken(PaperMoreSubmitResponseListener parent) {
        this.parent = parent;
    }
}
