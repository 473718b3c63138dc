/*
 * Handles the reply to the leave-group request from the group settings screen. It closes the wait
 * dialog and parses ApiResponse<String>. On code 0 it updates the stored user id and pops the
 * activity stack back to MainActivity.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.GroupMoreActivity;
import com.mellevia.study.activity.MainActivity;
import com.pingshifen.teacher.R;

public class GroupMoreLeaveResponseListener implements Response.Listener<String>{
    final GroupMoreActivity activity;

    public GroupMoreLeaveResponseListener(GroupMoreActivity activity){
        this.activity = activity;
    }

    public void handleLeaveResponse(String response){
        LoadingDialog.dismiss();
        try {
            ApiResponse<String> result = new Gson().fromJson(response, new GroupMoreLeaveResultType(this).getType());
            if (result.getCode() == 0) {
                if (result.getUserId() != 0) {
                    AppApplication.userId = result.getUserId();
                }
                // MainActivity's class name is the stop point given to ActivityStack.popUntil.
                ActivityStack.popUntil(MainActivity.class.getName());
            }
            // The server's data string is toasted for every code, success included, and on success
            // this happens after the stack is popped.
            ToastHelper.showToast(GroupMoreActivity.getContext(activity), result.getData());
        }catch(Exception exp) {
            // A parse failure shows the generic request-failed text instead.
            ToastHelper.showToast(GroupMoreActivity.getContext(activity), R.string.request_failed);
        }
    }

    @Override
    public void onResponse(String response) {
        handleLeaveResponse(response);
    }
}
