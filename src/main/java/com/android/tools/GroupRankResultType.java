package com.android.tools;

import com.mellevia.study.data.model.GroupRankInfoModel;

/**
 * Subclassed so the full generic type ApiResponse<GroupRankInfoModel> is kept for JsonParser.
 */
class GroupRankResultType extends TypeReference<ApiResponse<GroupRankInfoModel>>{
    final GroupRankResponseListener owner;

    GroupRankResultType(GroupRankResponseListener owner){
        this.owner = owner;
    }
}
