/*
 * Gson parses complete replies into ApiResponse<String> through this subclass; the listener field
 * is only stored.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class PaperMoreCompleteTypeToken extends TypeToken<ApiResponse<String>> {
    final PaperMoreCompleteResponseListener listener;

    PaperMoreCompleteTypeToken(PaperMoreCompleteResponseListener listener) {
        this.listener = listener;
    }
}
