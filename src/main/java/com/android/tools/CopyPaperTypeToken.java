package com.android.tools;

/**
 * Captures ApiResponse<String> so the copy reply data parses as plain text.
 */
class CopyPaperTypeToken extends TypeReference<ApiResponse<String>> {
    final CopyPaperResponseListener parent;

    CopyPaperTypeToken(CopyPaperResponseListener parent) {
        this.parent = parent;
    }
}
