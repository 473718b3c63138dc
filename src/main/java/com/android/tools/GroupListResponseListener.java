/*
 * Parses the group list reply as ApiResponse<List<GroupModel>> and feeds it to MainActivity's
 * group adapter. Code 0 replaces the adapter data and stores a non-zero user id in
 * AppApplication.userId. Any other code leaves the adapter unchanged, while a body that fails to
 * parse clears the adapter by passing null.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.MainActivity;
import com.mellevia.study.data.model.GroupModel;

import java.util.List;

public class GroupListResponseListener implements Response.Listener<String>{

    final MainActivity activity;

    public GroupListResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    // Handle response data
    public void handleGroupListResponse(String response){

        try {
        	ApiResponse<List<GroupModel>> apiresponse = new Gson().fromJson(response,
                         (new GroupListResponseType(this)).getType());
        	
            if (apiresponse.getCode() == 0) {
            	if(apiresponse.getUserId() != 0){
            		AppApplication.userId = apiresponse.getUserId();
            	}
                MainActivity.getGroupAdapter(activity).setData(apiresponse.getData());
            }
        }catch (Exception e) {
        	MainActivity.getGroupAdapter(activity).setData(null);
        }
        
        // Reached after success, other codes and parse failure alike, so the refresh header always
        // ends.
        MainActivity.getPtrFrame(activity).refreshComplete();
    }

    @Override
    public void onResponse(String response) {
        handleGroupListResponse(response);
    }
}
