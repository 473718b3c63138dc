package com.android.tools;

import com.mellevia.study.data.model.UserInfoModel;

/**
 * The generic argument is fixed in the declaration so getType() can still report it after erasure.
 */
class UserInfoResponseType extends TypeReference<ApiResponse<UserInfoModel>> {

    final UserInfoResponseListener listener;
    UserInfoResponseType(UserInfoResponseListener listener){
        this.listener = listener;
    }
}
