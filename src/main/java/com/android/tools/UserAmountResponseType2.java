package com.android.tools;

import com.mellevia.study.data.model.UserAmountModel;

/**
 * Carries the full generic type ApiResponse<UserAmountModel> to the JSON parser.
 */
class UserAmountResponseType2 extends TypeReference<ApiResponse<UserAmountModel>> {
    final RewardSuccessResponseListener listener;

    UserAmountResponseType2(RewardSuccessResponseListener listener) {
        this.listener = listener;
    }
}
