/*
 * Gson TypeToken for ApiResponse<List<GroupModel>>, since a generic list type cannot be given to
 * fromJson as a plain class.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.GroupModel;

import java.util.List;

class GroupListResponseType extends TypeToken<ApiResponse<List<GroupModel>>> {

    final GroupListResponseListener listener;
    GroupListResponseType(GroupListResponseListener listener){
        this.listener = listener;
    }
}
