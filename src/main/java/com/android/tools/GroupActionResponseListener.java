package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.MainActivity;
import com.pingshifen.teacher.R;

public class GroupActionResponseListener implements Response.Listener<String>{
	final MainActivity activity;

    public GroupActionResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    // Handle response data
    public void handleGroupActionResponse(String response){
    	// A reply that cannot be parsed shows the request-failed toast.
    	try
		{
			// Only code 0 shows the success toast; another code shows the server's message.
			ApiResponse<String> apiresponse = new Gson().fromJson(response,
					(new GroupActionResponseType(this)).getType());
			
			// 请求处理成功
			if(apiresponse.getCode() == 0){
				// 更新用户ID
            	if(apiresponse.getUserId() != 0){
            		// Only a non-zero id replaces the stored one.
            		AppApplication.userId = apiresponse.getUserId();
            	}
            	
            	// 重新加载班级数据
            	activity.loadGroups();
				// 操作成功的提示
				ToastHelper.showToast(MainActivity.getContext(activity), R.string.action_success);
			}else{
				ToastHelper.showToast(MainActivity.getContext(activity), apiresponse.getData());
			}
		}catch (Exception e) {   
			ToastHelper.showToast(MainActivity.getContext(activity), R.string.request_failed);
		}
    }

    @Override
    public void onResponse(String response) {
        handleGroupActionResponse(response);
    }
}
