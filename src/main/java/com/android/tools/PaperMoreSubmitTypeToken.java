/*
 * Gson parses submit replies into ApiResponse<String> through this subclass; the listener field is
 * only stored.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class PaperMoreSubmitTypeToken extends TypeToken<ApiResponse<String>> {
    final PaperMoreSubmitResponseListener listener;

    PaperMoreSubmitTypeToken(PaperMoreSubmitResponseListener listener) {
        this.listener = listener;
    }
}
