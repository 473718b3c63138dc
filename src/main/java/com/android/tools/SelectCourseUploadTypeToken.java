package com.android.tools;

/**
 * Supplies the ApiResponse<String> type that getType() passes to the parser.
 */
class SelectCourseUploadTypeToken extends TypeReference<ApiResponse<String>> {
    final SelectCourseUploadResponseListener listener;

    SelectCourseUploadTypeToken(SelectCourseUploadResponseListener listener) {
        this.listener = listener;
    }
}
