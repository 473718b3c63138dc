/*
 * TypeToken subclass keeping ApiResponse<String> as a generic type for Gson when decoding update
 * replies.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class UserInfoUpdateResponseType extends TypeToken<ApiResponse<String>> {
    final UserInfoUpdateResponseListener listener;
    
    UserInfoUpdateResponseType(UserInfoUpdateResponseListener listener) {
        this.listener = listener;
    }
    
}
