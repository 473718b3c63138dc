/*
 * Gson parses into ApiResponse<UserAmountModel> through this TypeToken subclass; it is the first
 * parse AlipayWithdrawResponseListener tries. The listener field is only stored.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.UserAmountModel;

class AlipayUserAmountTypeToken extends TypeToken<ApiResponse<UserAmountModel>> {
    final AlipayWithdrawResponseListener listener;

    AlipayUserAmountTypeToken(AlipayWithdrawResponseListener listener) {
        this.listener = listener;
    }
}
