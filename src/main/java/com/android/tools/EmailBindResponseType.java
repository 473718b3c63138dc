package com.android.tools;

/**
 * Subclassed so getType() gives the parser ApiResponse<String>, generic argument included.
 */
class EmailBindResponseType extends TypeReference<ApiResponse<String>> {
    final EmailBindResponseListener parent;
    
    EmailBindResponseType(EmailBindResponseListener parent) {
        this.parent = parent;
    }
    
}
