/*
 * When the logout request fails, logs out locally anyway. The in-memory token is cleared, an empty
 * token is saved under "com.pingshifen.teacher.UserToken", and NoLoginActivity opens.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.MainActivity;
import com.mellevia.study.activity.NoLoginActivity;

public class MainLogoutErrorListener implements Response.ErrorListener{
    final MainActivity activity;

    public MainLogoutErrorListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Clear UserToken
        AppApplication.userToken = "";
        // Clear cache
        AppUtil.saveString(MainActivity.getContext(activity), "com.pingshifen.teacher.UserToken", "");
        // Switch to not logged in window
        activity.startActivity(new Intent(MainActivity.getContext(activity), NoLoginActivity.class));
        // Called after the start request, with the class name of the screen just started, so that
        // screen is the one kept while the other tracked activities close.
        ActivityStack.finishAllExcept(NoLoginActivity.class.getName());
    }
}
