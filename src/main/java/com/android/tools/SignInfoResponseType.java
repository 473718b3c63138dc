/*
 * Gson type token for a reply whose data is one sign info object, used by
 * SignInfoResponseListener.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.SignInfoModel;

class SignInfoResponseType extends TypeToken<ApiResponse<SignInfoModel>> {
    final SignInfoResponseListener listener;

    SignInfoResponseType(SignInfoResponseListener listener) {
        this.listener = listener;
    }
}
