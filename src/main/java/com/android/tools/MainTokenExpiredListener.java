/*
 * Treats any reply it receives as an expired session, without reading the body. It dismisses the
 * loading dialog, clears the token in memory and under "com.pingshifen.teacher.UserToken", then
 * opens NoLoginActivity.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.MainActivity;
import com.mellevia.study.activity.NoLoginActivity;

public class MainTokenExpiredListener implements Response.Listener<String>{
    final MainActivity activity;

    public MainTokenExpiredListener(MainActivity activity){
        this.activity = activity;
    }

    public void handleTokenExpired(String response){
        LoadingDialog.dismiss();
        // Clear UserToken
        AppApplication.userToken = "";
        // Clear UserToken in app cache
        AppUtil.saveString(MainActivity.getContext(activity), "com.pingshifen.teacher.UserToken", "");
        // Jump to not logged in window
        activity.startActivity(new Intent(MainActivity.getContext(activity), NoLoginActivity.class));
        // Comes after the start request and passes the name of the screen just started, so that
        // screen is kept while the other tracked activities finish.
        ActivityStack.finishAllExcept(NoLoginActivity.class.getName());
    }

    @Override
    public void onResponse(String response) {
        handleTokenExpired(response);
    }
}
