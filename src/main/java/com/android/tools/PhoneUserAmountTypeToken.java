/*
 * Gson parses into ApiResponse<UserAmountModel> through this subclass; it is the first parse
 * PhoneWithdrawResponseListener tries. The listener field is only stored.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.UserAmountModel;

class PhoneUserAmountTypeToken extends TypeToken<ApiResponse<UserAmountModel>> {
    final PhoneWithdrawResponseListener listener;

    PhoneUserAmountTypeToken(PhoneWithdrawResponseListener listener) {
        this.listener = listener;
    }
}
