/*
 * Gson TypeToken that carries the generic type ApiResponse<String> for parsing group action
 * replies.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;

class GroupActionResponseType extends TypeToken<ApiResponse<String>> {

    final GroupActionResponseListener listener;
    GroupActionResponseType(GroupActionResponseListener listener){
        this.listener = listener;
    }
}
