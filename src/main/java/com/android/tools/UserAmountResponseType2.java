/*
 * Gson type token with the same reply type as UserAmountResponseType, held by
 * RewardSuccessResponseListener instead.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.UserAmountModel;

class UserAmountResponseType2 extends TypeToken<ApiResponse<UserAmountModel>> {
    final RewardSuccessResponseListener listener;

    UserAmountResponseType2(RewardSuccessResponseListener listener) {
        this.listener = listener;
    }
}
