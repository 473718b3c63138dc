package com.android.tools;

import com.mellevia.study.data.model.UserInfoModel;

/**
 * Subclassed so getType() gives the parser ApiResponse<UserInfoModel>, generic argument included.
 */
class UserInfoResponseType3 extends TypeReference<ApiResponse<UserInfoModel>> {
    final UserInfoResponseListener3 parent;
    
    UserInfoResponseType3(UserInfoResponseListener3 parent) {
        this.parent = parent;
    }
    
}
