/*
 * Gson parses into ApiResponse<String> through this TypeToken subclass, which keeps the type
 * argument; AlipayWithdrawResponseListener uses it for its fallback parse.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class AlipayStringTypeToken extends TypeToken<ApiResponse<String>> {
    final AlipayWithdrawResponseListener listener;

    AlipayStringTypeToken(AlipayWithdrawResponseListener listener) {
        this.listener = listener;
    }
}
