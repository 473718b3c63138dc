/*
 * Gson TypeToken for ApiResponse<InviteListModel>, the paged invite list reply.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.InviteListModel;

class InviteListResponseType extends TypeToken<ApiResponse<InviteListModel>> {

    final InviteListResponseListener listener;
    InviteListResponseType(InviteListResponseListener listener){
        this.listener = listener;
    }
}
