package com.android.tools;

/**
 * Subclassed so the full generic type ApiResponse<String> is kept for JsonParser.
 */
class GroupMoreLockResultType extends TypeReference<ApiResponse<String>>{
    final GroupMoreLockResponseListener owner;

    GroupMoreLockResultType(GroupMoreLockResponseListener owner){
        this.owner = owner;
    }
}
