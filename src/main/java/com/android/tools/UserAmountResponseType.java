/*
 * Gson type token for a reply whose data is a user amount model, used by
 * UserAmountResponseListener.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.UserAmountModel;

class UserAmountResponseType extends TypeToken<ApiResponse<UserAmountModel>> {
    final UserAmountResponseListener listener;

    UserAmountResponseType(UserAmountResponseListener listener) {
        this.listener = listener;
    }
}
