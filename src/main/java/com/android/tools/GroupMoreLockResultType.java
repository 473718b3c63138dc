package com.android.tools;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassed so the full generic type ApiResponse<String> is kept for Gson.
 */
class GroupMoreLockResultType extends TypeToken<ApiResponse<String>>{
    final GroupMoreLockResponseListener owner;

    GroupMoreLockResultType(GroupMoreLockResponseListener owner){
        this.owner = owner;
    }
}
