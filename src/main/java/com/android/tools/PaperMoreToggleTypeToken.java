/*
 * Gson parses toggle replies into ApiResponse<String> through this subclass; the listener field is
 * only stored.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class PaperMoreToggleTypeToken extends TypeToken<ApiResponse<String>> {
    final PaperMoreToggleResponseListener listener;

    PaperMoreToggleTypeToken(PaperMoreToggleResponseListener listener) {
        this.listener = listener;
    }
}
