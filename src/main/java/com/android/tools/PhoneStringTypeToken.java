package com.android.tools;

/**
 * Captures ApiResponse<String> so the fallback parse yields the data as plain text.
 */
class PhoneStringTypeToken extends TypeReference<ApiResponse<String>> {
    final PhoneWithdrawResponseListener parent;

    PhoneStringTypeToken(PhoneWithdrawResponseListener parent) {
        this.parent = parent;
    }
}
