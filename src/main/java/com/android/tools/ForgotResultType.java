package com.android.tools;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassed so the full generic type ApiResponse<String> is kept for Gson.
 */
class ForgotResultType extends TypeToken<ApiResponse<String>>{
    final ForgotResponseListener listener;

    ForgotResultType(ForgotResponseListener listener){
        this.listener = listener;
    }
}
