package com.android.tools;

import com.mellevia.study.data.model.InviteListModel;

/**
 * The generic argument is fixed in the declaration so getType() can still report it after erasure.
 */
class InviteListResponseType extends TypeReference<ApiResponse<InviteListModel>> {

    final InviteListResponseListener listener;
    InviteListResponseType(InviteListResponseListener listener){
        this.listener = listener;
    }
}
