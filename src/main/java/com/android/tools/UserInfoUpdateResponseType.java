package com.android.tools;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassed so getType() gives the parser ApiResponse<String>, generic argument included.
 */
class UserInfoUpdateResponseType extends TypeToken<ApiResponse<String>> {
    final UserInfoUpdateResponseListener parent;
    
    UserInfoUpdateResponseType(UserInfoUpdateResponseListener parent) {
        this.parent = parent;
    }
    
}
