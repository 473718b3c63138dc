/*
 * Handles the server reply to the forgot-password request that ForgotConfirmClickListener sends,
 * and reaches that listener's activity through the stored field. The JSON is parsed into
 * ApiResponse<String>. On success it opens Register3Activity with the user info and a forgot flag,
 * and a parse failure shows a generic failure toast.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ForgotActivity;
import com.mellevia.study.activity.Register3Activity;
import com.pingshifen.teacher.R;

class ForgotResponseListener implements Response.Listener<String>{
    final ForgotConfirmClickListener clickListener;

    ForgotResponseListener(ForgotConfirmClickListener clickListener){
        this.clickListener = clickListener;
    }

    public void handleForgotResponse(String response){
        // The wait dialog is dismissed first, so it closes on every outcome, parse failures
        // included.
        LoadingDialog.dismiss();
        try{
            ApiResponse<String> result = new Gson().fromJson(response, new ForgotResultType(this).getType());
            // Only code 0 counts as success.
            if(result.getCode() == 0){
                // A user id of 0 leaves the stored AppApplication.userId unchanged.
                if(result.getUserId() != 0){
                    AppApplication.userId = result.getUserId();
                }
                Intent intent = new Intent(ForgotActivity.getContext(this.clickListener.activity), Register3Activity.class);
                intent.putExtra("user_info", ForgotActivity.getUserInfo(this.clickListener.activity));
                // Register3Activity receives the same user_info object plus forgot set to true.
                intent.putExtra("forgot", true);
                this.clickListener.activity.startActivity(intent);
            }else{
                // Any other code shows the server's data string and stays on this screen.
                ToastHelper.showToast(ForgotActivity.getContext(this.clickListener.activity), result.getData());
            }
        }catch(Exception e){
            // Malformed JSON, a null parse result or any other exception lands here.
            ToastHelper.showToast(ForgotActivity.getContext(this.clickListener.activity), R.string.request_failed);
        }
    }

    @Override
    public void onResponse(String response) {
        handleForgotResponse(response);
    }
}
