package com.android.tools;

/**
 * Subclassed so getType() gives the parser ApiResponse<String>, generic argument included.
 */
class UserInfoUpdateResponseType extends TypeReference<ApiResponse<String>> {
    final UserInfoUpdateResponseListener parent;
    
    UserInfoUpdateResponseType(UserInfoUpdateResponseListener parent) {
        this.parent = parent;
    }
    
}
