package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.GroupModel;

import java.util.List;

/**
 * Subclassed so the full generic type ApiResponse<List<GroupModel>> is kept for Gson.
 */
class GroupSelectResultType extends TypeToken<ApiResponse<List<GroupModel>>>{
    final GroupSelectResponseListener owner;

    GroupSelectResultType(GroupSelectResponseListener owner){
        this.owner = owner;
    }
}
