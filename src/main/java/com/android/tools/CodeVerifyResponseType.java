/*
 * A TypeToken subclass that keeps the generic ApiResponse<String> type for Gson, which erasure
 * would otherwise hide.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class CodeVerifyResponseType extends TypeToken<ApiResponse<String>> {
    final CodeVerifyResponseListener listener;
    
    CodeVerifyResponseType(CodeVerifyResponseListener listener) {
        this.listener = listener;
    }
    
}
