/*
 * Subclasses TypeToken so Gson can read the full generic type ApiResponse<String> at runtime.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class CodeSendResponseType extends TypeToken<ApiResponse<String>> {
    final CodeSendResponseListener listener;
    
    CodeSendResponseType(CodeSendResponseListener listener) {
        this.listener = listener;
    }
    
}
