package com.android.tools;

/**
 * Subclassed so the full generic type ApiResponse<String> is kept for JsonParser.
 */
class GroupMoreLeaveResultType extends TypeReference<ApiResponse<String>>{
    final GroupMoreLeaveResponseListener owner;

    GroupMoreLeaveResultType(GroupMoreLeaveResponseListener owner){
        this.owner = owner;
    }
}
