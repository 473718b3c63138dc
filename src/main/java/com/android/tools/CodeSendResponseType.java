package com.android.tools;

/**
 * Subclassed so getType() gives the parser ApiResponse<String>, generic argument included.
 */
class CodeSendResponseType extends TypeReference<ApiResponse<String>> {
    final CodeSendResponseListener parent;
    
    CodeSendResponseType(CodeSendResponseListener parent) {
        this.parent = parent;
    }
    
}
