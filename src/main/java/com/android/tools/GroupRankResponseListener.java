/*
 * Applies the rank request's reply. On code 0 it shows the content view, stores the parsed
 * GroupRankInfoModel in the activity and re-sorts the adapter by the activity's sort type. Other
 * codes leave the screen as it was, and the pull-to-refresh is ended afterwards.
 */
package com.android.tools;

import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.GroupRankActivity;
import com.mellevia.study.data.model.GroupRankInfoModel;

public class GroupRankResponseListener implements Response.Listener<String>{
    final GroupRankActivity activity;

    public GroupRankResponseListener(GroupRankActivity activity){
        this.activity = activity;
    }

    public void handleRankResponse(String response){
        try {
            ApiResponse<GroupRankInfoModel> result = new Gson().fromJson(response, new GroupRankResultType(this).getType());
            if (result.getCode() == 0) {
                if (result.getUserId() != 0) {
                    AppApplication.userId = result.getUserId();
                }
                GroupRankActivity.getContentView(activity).setVisibility(View.VISIBLE);
                GroupRankActivity.setRankInfo(activity, result.getData());
                // Sorting after the new data is stored keeps the activity's sort type across
                // reloads.
                GroupRankActivity.getAdapter(activity).sortBy(GroupRankActivity.getSortType(activity));
            }
        }catch(Exception exp) {
            // A failure clears the adapter's rank list.
            GroupRankActivity.getAdapter(activity).setRankList(null);
            GroupRankActivity.getRefreshLayout(activity).refreshComplete();
        }
        // This runs after success, after other codes and after failure alike.
        GroupRankActivity.getRefreshLayout(activity).refreshComplete();
    }

    @Override
    public void onResponse(String response) {
        handleRankResponse(response);
    }
}
