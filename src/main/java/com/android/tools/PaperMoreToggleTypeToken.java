package com.android.tools;

/**
 * Captures ApiResponse<String> for the toggle reply.
 */
class PaperMoreToggleTypeToken extends TypeReference<ApiResponse<String>> {
    final PaperMoreToggleResponseListener parent;

    PaperMoreToggleTypeToken(PaperMoreToggleResponseListener parent) {
        this.parent = parent;
    }
}
