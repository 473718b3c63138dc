package com.android.tools;

/**
 * Subclassed so getType() gives the parser ApiResponse<String>, generic argument included.
 */
class PhotoSubmitResponseType extends TypeReference<ApiResponse<String>> {
    final PhotoSubmitResponseListener parent;
    
    PhotoSubmitResponseType(PhotoSubmitResponseListener parent) {
        this.parent = parent;
    }
    
}
