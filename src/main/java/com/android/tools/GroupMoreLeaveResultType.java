package com.android.tools;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassed so the full generic type ApiResponse<String> is kept for Gson.
 */
class GroupMoreLeaveResultType extends TypeToken<ApiResponse<String>>{
    final GroupMoreLeaveResponseListener owner;

    GroupMoreLeaveResultType(GroupMoreLeaveResponseListener owner){
        this.owner = owner;
    }
}
