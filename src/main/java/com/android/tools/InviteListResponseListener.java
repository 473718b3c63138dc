package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.InviteDetailsActivity;
import com.mellevia.study.data.model.InviteListModel;

@SuppressWarnings("rawtypes")
public class InviteListResponseListener implements Response.Listener{
    final InviteDetailsActivity activity;
    
    public InviteListResponseListener(InviteDetailsActivity activity){
        this.activity = activity;
    }

    // Handle response data
    public void handleInviteListResponse(String response){

        try {
        	ApiResponse<InviteListModel> apiresponse = new JsonParser().fromJson(response, (new InviteListResponseType(this)).getType());
        	// Request processed successfully
            if (apiresponse.getCode() == 0) {
            	// Update user ID
            	if(apiresponse.getUserId() != 0){
            		AppApplication.userId = apiresponse.getUserId();
            	}
            	
                // The first page replaces the list and ends the refreshing state. Later pages
                // append.
                if (InviteDetailsActivity.getPage(activity) == 1){
                    InviteDetailsActivity.getAdapter(activity).setData(apiresponse.getData().getList());
                    InviteDetailsActivity.setRefreshing(activity, false);
                }else{
                    InviteDetailsActivity.getAdapter(activity).appendData(apiresponse.getData().getList());
                }

                InviteDetailsActivity.updateView(activity);
                
                // A page under 30 items counts as the last one, e.g. 29 items clears hasMore and
                // 30 allows another load.
                if(apiresponse.getData() == null || apiresponse.getData().getList().size() < 30){
                    InviteDetailsActivity.setHasMore(activity, false);
                }else{
                    InviteDetailsActivity.setHasMore(activity, true);
                }
            }
        }catch (Exception e) {
        	// A parse failure empties the list.
        	InviteDetailsActivity.getAdapter(activity).setData(null);
        }
        
        // Reached after success and after a caught failure, so the pull header is released in both
        // cases.
        InviteDetailsActivity.getPtrFrame(activity).refreshComplete();
        
    }

    @Override
    public void onResponse(Object response) {
        handleInviteListResponse((String)response);
    }
    
}
