/*
 * TypeToken subclass carrying ApiResponse<UserInfoModel>, so Gson decodes the data field as a user
 * model rather than a map.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.UserInfoModel;

class UserInfoResponseType3 extends TypeToken<ApiResponse<UserInfoModel>> {
    final UserInfoResponseListener3 parent;
    
    UserInfoResponseType3(UserInfoResponseListener3 parent) {
        this.parent = parent;
    }
    
}
