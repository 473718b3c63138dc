package com.android.tools;

import com.mellevia.study.data.model.UserAmountModel;

/**
 * Carries the full generic type ApiResponse<UserAmountModel> to the JSON parser.
 */
class UserAmountResponseType extends TypeReference<ApiResponse<UserAmountModel>> {
    final UserAmountResponseListener listener;

    UserAmountResponseType(UserAmountResponseListener listener) {
        this.listener = listener;
    }
}
