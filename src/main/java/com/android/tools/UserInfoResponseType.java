/*
 * Gson TypeToken for ApiResponse<UserInfoModel>, used when parsing the user info reply.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.UserInfoModel;

class UserInfoResponseType extends TypeToken<ApiResponse<UserInfoModel>> {

    final UserInfoResponseListener listener;
    UserInfoResponseType(UserInfoResponseListener listener){
        this.listener = listener;
    }
}
