package com.android.tools;

/**
 * The generic argument is fixed in the declaration so getType() can still report it after erasure.
 */
class GroupActionResponseType extends TypeReference<ApiResponse<String>> {

    final GroupActionResponseListener listener;
    GroupActionResponseType(GroupActionResponseListener listener){
        this.listener = listener;
    }
}
