package com.android.tools;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassed so getType() gives the parser ApiResponse<String>, generic argument included.
 */
class CodeSendResponseType extends TypeToken<ApiResponse<String>> {
    final CodeSendResponseListener parent;
    
    CodeSendResponseType(CodeSendResponseListener parent) {
        this.parent = parent;
    }
    
}
