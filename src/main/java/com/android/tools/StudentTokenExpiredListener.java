/*
 * Treats any reply as an expired session, ignoring its body. It dismisses the loading dialog,
 * clears the token in memory and under "com.pingshifen.teacher.UserToken", and sends the student
 * to NoLoginActivity.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.MainStudentActivity;
import com.mellevia.study.activity.NoLoginActivity;

public class StudentTokenExpiredListener implements Response.Listener<String>{
    final MainStudentActivity activity;

    public StudentTokenExpiredListener(MainStudentActivity activity){
        this.activity = activity;
    }

    public void handleTokenExpired(String response){
        LoadingDialog.dismiss();
        // Clear UserToken
        AppApplication.userToken = "";
        // Clear UserToken in app cache
        AppUtil.saveString(MainStudentActivity.getContext(activity), "com.pingshifen.teacher.UserToken", "");
        // Jump to not logged in window
        activity.startActivity(new Intent(MainStudentActivity.getContext(activity), NoLoginActivity.class));
        // Called after the start request with that screen's class name, so NoLoginActivity is kept
        // while the other tracked activities close.
        ActivityStack.finishAllExcept(NoLoginActivity.class.getName());
    }

    @Override
    public void onResponse(String response) {
        handleTokenExpired(response);
    }
}
