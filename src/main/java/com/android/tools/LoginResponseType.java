/*
 * Gson TypeToken for ApiResponse<String>, the login reply shape.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class LoginResponseType extends TypeToken<ApiResponse<String>> {

    final LoginResponseListener listener;
    LoginResponseType(LoginResponseListener listener){
        this.listener = listener;
    }
}
