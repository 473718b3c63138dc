/*
 * Gson parses copy replies into ApiResponse<String> through this subclass; the listener field is
 * only stored.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class CopyPaperTypeToken extends TypeToken<ApiResponse<String>> {
    final CopyPaperResponseListener listener;

    CopyPaperTypeToken(CopyPaperResponseListener listener) {
        this.listener = listener;
    }
}
