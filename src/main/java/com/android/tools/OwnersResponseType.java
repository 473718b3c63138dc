/*
 * Gson type token for a reply whose data is a list of owners; subclassing keeps the generic type
 * readable at runtime.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.OwnerModel;

import java.util.List;

class OwnersResponseType extends TypeToken<ApiResponse<List<OwnerModel>>> {
    final SignOwnersResponseListener listener;

    OwnersResponseType(SignOwnersResponseListener listener) {
        this.listener = listener;
    }
}
