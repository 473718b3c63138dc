package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.GroupRankInfoModel;

/**
 * Subclassed so the full generic type ApiResponse<GroupRankInfoModel> is kept for Gson.
 */
class GroupRankResultType extends TypeToken<ApiResponse<GroupRankInfoModel>>{
    final GroupRankResponseListener owner;

    GroupRankResultType(GroupRankResponseListener owner){
        this.owner = owner;
    }
}
