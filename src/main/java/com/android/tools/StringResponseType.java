/*
 * Gson type token for a reply whose data is a plain string, used by TaskRewardResponseListener.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class StringResponseType extends TypeToken<ApiResponse<String>> {
    final TaskRewardResponseListener listener;

    StringResponseType(TaskRewardResponseListener listener) {
        this.listener = listener;
    }
}
