/*
 * Gives Gson the generic ApiResponse<String> type for the application reply, which a plain class
 * literal can't express.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class SelectCourseUploadTypeToken extends TypeToken<ApiResponse<String>> {
    final SelectCourseUploadResponseListener listener;

    SelectCourseUploadTypeToken(SelectCourseUploadResponseListener listener) {
        this.listener = listener;
    }
}
