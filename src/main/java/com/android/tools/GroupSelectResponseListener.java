/*
 * Fills the group picker from the server reply. On code 0 it copies every returned group except
 * the one the paper already belongs to into a new list and gives that list to the adapter. It then
 * ends the pull-to-refresh.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.GroupSelectActivity;
import com.mellevia.study.data.model.GroupModel;

import java.util.ArrayList;
import java.util.List;

public class GroupSelectResponseListener implements Response.Listener<String>{
    final GroupSelectActivity activity;

    public GroupSelectResponseListener(GroupSelectActivity activity){
        this.activity = activity;
    }

    public void handleSelectResponse(String response){
        try {
            ApiResponse<List<GroupModel>> result = new Gson().fromJson(response, new GroupSelectResultType(this).getType());
            if(result.getCode() == 0) {
                // A user id of 0 keeps the current one.
                if(result.getUserId() != 0L){
                    AppApplication.userId = result.getUserId();
                }
                List<GroupModel> list = new ArrayList<GroupModel>();
                // Leave out the group the paper is already in
                for(GroupModel group : result.getData()){
                    // Ids are compared with equals. If the server returns A, B and C and the paper
                    // is in B, the adapter gets A and C.
                    if(!group.getId().equals(GroupSelectActivity.getPaper(activity).getGroupId())){
                        list.add(group);
                    }
                }
                GroupSelectActivity.getAdapter(activity).setData(list);
            }
        }catch(Exception e){
            // Any failure, including a null data list in the loop, sets the adapter's data to
            // null.
            GroupSelectActivity.getAdapter(activity).setData(null);
        }
        // This is reached after success, after other codes and after failures, so the refresh ends
        // each time.
        GroupSelectActivity.getRefreshLayout(activity).refreshComplete();
    }

    @Override
    public void onResponse(String response) {
        handleSelectResponse(response);
    }
}
