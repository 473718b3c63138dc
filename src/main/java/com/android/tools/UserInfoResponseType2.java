/*
 * Gson type token for a reply whose data is a user info model, used by UserInfoResponseListener2.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.UserInfoModel;

class UserInfoResponseType2 extends TypeToken<ApiResponse<UserInfoModel>> {
    final UserInfoResponseListener2 listener;

    UserInfoResponseType2(UserInfoResponseListener2 listener) {
        this.listener = listener;
    }
}
