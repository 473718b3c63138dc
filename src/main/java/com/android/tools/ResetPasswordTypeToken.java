package com.android.tools;

/**
 * Supplies the ApiResponse<String> type that getType() passes to JsonParser.parse.
 */
class ResetPasswordTypeToken extends TypeReference<ApiResponse<String>> {

    final ResetPasswordResponseListener listener;

    ResetPasswordTypeToken(ResetPasswordResponseListener listener) {
        this.listener = listener;
    }
}
