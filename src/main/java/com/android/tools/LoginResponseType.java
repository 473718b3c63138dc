package com.android.tools;

/**
 * The generic argument is fixed in the declaration so getType() can still report it after erasure.
 */
class LoginResponseType extends TypeReference<ApiResponse<String>> {

    final LoginResponseListener listener;
    LoginResponseType(LoginResponseListener listener){
        this.listener = listener;
    }
}
