/*
 * Gson TypeToken for ApiResponse<String>, used to reread an invite bind reply as a message.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class InviteBindErrorType extends TypeToken<ApiResponse<String>> {

    final InviteBindResponseListener bindListener;
    InviteBindErrorType(InviteBindResponseListener bindListener){
        this.bindListener = bindListener;
    }
}
