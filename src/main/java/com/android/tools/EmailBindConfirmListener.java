/*
 * On confirm, closes the prompt, shows a loading dialog and queues a POST to the email auth
 * endpoint. The body is the activity's user info serialized to JSON. The bind response and error
 * listeners take over from there, and each one closes the loading dialog.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.mellevia.study.activity.UserAuthEmailActivity;
import com.pingshifen.teacher.R;

public class EmailBindConfirmListener implements DialogInterface.OnClickListener {

    final UserAuthEmailActivity activity;
    
    public EmailBindConfirmListener(UserAuthEmailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closed first. The loading dialog shown next is dismissed in the response or error listener.
        dialog.dismiss();
        LoadingDialog.show(UserAuthEmailActivity.getContext(activity), R.string.dialog_wait_ing);
        // The response and error listeners receive this confirm listener, which is how they later
        // reach the activity.
        final ApiRequest request = new ApiRequest(Request.Method.POST, 
                RequestParams.build(ApiUrls.USER_AUTH_EMAIL, RequestParams.newParams()), 
                new Gson().toJson(UserAuthEmailActivity.getUserInfo(activity)), 
                new EmailBindResponseListener(this), 
                new EmailBindErrorListener(this), true);
        
        RequestHelper.addRequest(request, UserAuthEmailActivity.getRequestTag(activity));
    }

}
