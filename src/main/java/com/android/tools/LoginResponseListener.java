/*
 * Handles the login reply, which is parsed as ApiResponse<String> with the data holding either the
 * token or a message. On code 0 the data is saved through AppUtil.saveString under
 * "com.pingshifen.teacher.UserToken" and set as AppApplication.userToken, then MainActivity opens
 * and the login screen finishes. Any other code shows the data in the login message view and as a
 * toast. A body that fails to parse shows the request-failed toast.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.LoginActivity;
import com.mellevia.study.activity.MainActivity;
import com.pingshifen.teacher.R;

public class LoginResponseListener implements Response.Listener<String>{
    final LoginActivity activity;

    public LoginResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    // Handle response data
    public void handleLoginResponse(String response){
        // Dismissed before parsing, so the loading dialog closes on every outcome, a parse failure
        // included.
        LoadingDialog.dismiss();
        try {
            // Parse response string
            ApiResponse<String> reply = new Gson().fromJson(response,
                    (new LoginResponseType(this)).getType());
        
            // Request processed successfully
            if(reply.getCode() == 0){
            	// Update user ID
            	if(reply.getUserId() != 0){
            		// A user id of 0 leaves the stored id untouched.
            		AppApplication.userId = reply.getUserId();
            	}
        	
                // Store UserToken
                AppUtil.saveString(LoginActivity.getContext(activity), "com.pingshifen.teacher.UserToken", reply.getData());
                // Modify UserToken
                AppApplication.userToken = reply.getData();
            
                // Jump to main window
                activity.startActivity(new Intent(LoginActivity.getContext(activity), MainActivity.class));
                // Finishing removes the login screen from the back stack, so back from the main
                // screen does not return to it.
                activity.finish();	            	
            } else {
            	// Error message
                MessageUtils.showMessage(LoginActivity.getMessageView(activity), reply.getData());
                // The same message goes to both places.
                ToastHelper.showToast(LoginActivity.getContext(activity), reply.getData()); 
            }
        } catch (Exception e) {
            // Parse errors and exceptions thrown while handling success both land here.
            ToastHelper.showToast(LoginActivity.getContext(activity), R.string.request_failed);
        }
    }

    @Override
    public void onResponse(String response) {
        handleLoginResponse(response);
    }
}
