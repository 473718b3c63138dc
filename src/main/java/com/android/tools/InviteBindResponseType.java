/*
 * Gson TypeToken for ApiResponse<UserAmountModel>, the shape first tried when parsing an
 * invite-code bind reply.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.UserAmountModel;

class InviteBindResponseType extends TypeToken<ApiResponse<UserAmountModel>> {

    final InviteBindResponseListener bindListener;
    InviteBindResponseType(InviteBindResponseListener bindListener){
        this.bindListener = bindListener;
    }
}
