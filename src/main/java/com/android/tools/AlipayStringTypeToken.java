package com.android.tools;

/**
 * Captures ApiResponse<String> so the fallback parse yields the data as plain text.
 */
class AlipayStringTypeToken extends TypeReference<ApiResponse<String>> {
    final AlipayWithdrawResponseListener parent;

    AlipayStringTypeToken(AlipayWithdrawResponseListener parent) {
        this.parent = parent;
    }
}
