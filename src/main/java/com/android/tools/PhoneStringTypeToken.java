/*
 * Gson parses into ApiResponse<String> through this subclass; PhoneWithdrawResponseListener uses
 * it for its fallback parse.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class PhoneStringTypeToken extends TypeToken<ApiResponse<String>> {
    final PhoneWithdrawResponseListener listener;

    PhoneStringTypeToken(PhoneWithdrawResponseListener listener) {
        this.listener = listener;
    }
}
