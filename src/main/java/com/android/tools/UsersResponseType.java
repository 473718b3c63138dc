package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.OwnerModel;

import java.util.List;

/**
 * Carries the full generic type ApiResponse<List<OwnerModel>> to the JSON parser.
 */
class UsersResponseType extends TypeToken<ApiResponse<List<OwnerModel>>> {
    final UsersResponseListener listener;

    UsersResponseType(UsersResponseListener listener) {
        this.listener = listener;
    }
}
