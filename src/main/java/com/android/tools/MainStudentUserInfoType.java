/*
 * Gson type token that captures the generic type of a user-info reply. The listener it is given is
 * only stored.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.UserInfoModel;

class MainStudentUserInfoType extends TypeToken<ApiResponse<UserInfoModel>> {
    final MainStudentUserInfoListener listener;
    MainStudentUserInfoType(MainStudentUserInfoListener listener) {
        super();
        this.listener = listener;
    }
}
