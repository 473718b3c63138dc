package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.InviteCodeActivity;
import com.mellevia.study.activity.TaskActivity;
import com.mellevia.study.data.model.UserAmountModel;
import com.pingshifen.teacher.R;

public class InviteBindResponseListener implements Response.Listener<String>{
    final InviteCodeActivity activity;

    public InviteBindResponseListener(InviteCodeActivity activity) {
        this.activity = activity;
    }

    // Handle response data
    public void handleBindResponse(String response){

        // Dismissed before parsing, so the loading dialog closes on every outcome, including a
        // parse failure.
        LoadingDialog.dismiss();
        // A response that parses with a non-zero code only closes the dialog and shows nothing.
        try{
            ApiResponse<UserAmountModel> reply = new Gson().fromJson(response,
                    (new InviteBindResponseType(this)).getType());
            
            // Request processed successfully
            if(reply.getCode() == 0){
            	// Update user ID
            	if(reply.getUserId() != 0){
            		// Only a non-zero id replaces the stored one.
            		AppApplication.userId = reply.getUserId();
            	}
            	
            	// Invitation code bound successfully
                ToastHelper.showToast(InviteCodeActivity.getContext(activity), "邀请码绑定成功");
                // Jump to the task window
                activity.startActivity(new Intent(InviteCodeActivity.getContext(activity),
                        TaskActivity.class));
                // Finished so that Back from the task screen does not return here.
                activity.finish();
            }          
        } catch (Exception e) {
        	
        	// If parsing as a user-amount response fails, the body is parsed again as a string
        	// response, and its data is shown as the message; a body that is no reply at all
        	// shows the request-failed message.
        	try {
        		ApiResponse<String> reply = new Gson().fromJson(response, (new InviteBindErrorType(this)).getType());
        		ToastHelper.showToast(InviteCodeActivity.getContext(activity), reply.getData());
        	} catch (Exception notReply) {
        		ToastHelper.showToast(InviteCodeActivity.getContext(activity), R.string.request_failed);
        	}
        }
    }

    @Override
    public void onResponse(String response) {
        handleBindResponse(response);
    }
}
