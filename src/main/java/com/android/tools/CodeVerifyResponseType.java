package com.android.tools;

/**
 * Subclassed so getType() gives the parser ApiResponse<String>, generic argument included.
 */
class CodeVerifyResponseType extends TypeReference<ApiResponse<String>> {
    final CodeVerifyResponseListener parent;
    
    CodeVerifyResponseType(CodeVerifyResponseListener parent) {
        this.parent = parent;
    }
    
}
