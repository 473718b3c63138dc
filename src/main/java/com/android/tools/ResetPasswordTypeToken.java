package com.android.tools;

import com.google.gson.reflect.TypeToken;

/**
 * Supplies the ApiResponse<String> type that getType() passes to Gson.fromJson.
 */
class ResetPasswordTypeToken extends TypeToken<ApiResponse<String>> {

    final ResetPasswordResponseListener listener;

    ResetPasswordTypeToken(ResetPasswordResponseListener listener) {
        this.listener = listener;
    }
}
