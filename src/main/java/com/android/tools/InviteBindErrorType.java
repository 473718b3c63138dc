package com.android.tools;

/**
 * The generic argument is fixed in the declaration so getType() can still report it after erasure.
 */
class InviteBindErrorType extends TypeReference<ApiResponse<String>> {

    final InviteBindResponseListener bindListener;
    InviteBindErrorType(InviteBindResponseListener bindListener){
        this.bindListener = bindListener;
    }
}
