package com.android.tools;

import com.mellevia.study.data.model.GroupModel;

import java.util.List;

/**
 * Subclassed so the full generic type ApiResponse<List<GroupModel>> is kept for JsonParser.
 */
class GroupSelectResultType extends TypeReference<ApiResponse<List<GroupModel>>>{
    final GroupSelectResponseListener owner;

    GroupSelectResultType(GroupSelectResponseListener owner){
        this.owner = owner;
    }
}
