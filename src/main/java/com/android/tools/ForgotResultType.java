package com.android.tools;

/**
 * Subclassed so the full generic type ApiResponse<String> is kept for JsonParser.
 */
class ForgotResultType extends TypeReference<ApiResponse<String>>{
    final ForgotResponseListener owner;

    ForgotResultType(ForgotResponseListener owner){
        this.owner = owner;
    }
}
