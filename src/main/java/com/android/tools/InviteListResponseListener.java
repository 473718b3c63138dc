package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.InviteDetailsActivity;
import com.mellevia.study.data.model.InviteListModel;
import com.mellevia.study.data.model.UserInfoModel;
import com.pingshifen.teacher.R;

import java.util.List;

public class InviteListResponseListener implements Response.Listener<String>{
    final InviteDetailsActivity activity;
    
    public InviteListResponseListener(InviteDetailsActivity activity){
        this.activity = activity;
    }

    // Handle response data
    public void handleInviteListResponse(String response){

        try {
        	ApiResponse<InviteListModel> reply = new Gson().fromJson(response, (new InviteListResponseType(this)).getType());
        	// Request processed successfully
            if (reply.getCode() == 0) {
            	// Update user ID
            	if(reply.getUserId() != 0){
            		AppApplication.userId = reply.getUserId();
            	}
            	
                // The first page replaces the list and ends the refreshing state. Later pages
                // append. A reply without data holds no items.
                List<UserInfoModel> list = reply.getData() == null ? null : reply.getData().getList();
                if (InviteDetailsActivity.getPage(activity) == 1){
                    InviteDetailsActivity.getAdapter(activity).setData(list);
                    InviteDetailsActivity.setRefreshing(activity, false);
                }else{
                    InviteDetailsActivity.getAdapter(activity).addData(list);
                }

                InviteDetailsActivity.updateView(activity);
                
                // A page under 30 items counts as the last one, e.g. 29 items clears hasMore and
                // 30 allows another load.
                if(list == null || list.size() < 30){
                    InviteDetailsActivity.setHasMore(activity, false);
                }else{
                    InviteDetailsActivity.setHasMore(activity, true);
                }
            }
        }catch (Exception e) {
        	// A body that does not parse keeps the list and tells the user.
        	ToastHelper.showToast(activity, R.string.request_failed);
        }
        
        // Reached after success and after a caught failure, so the pull header is released in both
        // cases.
        InviteDetailsActivity.getPtrFrame(activity).refreshComplete();
        
    }

    @Override
    public void onResponse(String response) {
        handleInviteListResponse(response);
    }
    
}
