/*
 * Handles the reply to publishing a paper from the exercise screen. On code 0 it updates the
 * stored user id and broadcasts create_paper_complete, which GroupDetailReceiver turns into a
 * refresh of its paper page. It then closes this screen and, by class name, the
 * PublishPaperActivity, PublishPaperVosActivity and SelectQuestionActivity screens. Other codes
 * show the server message, and parse failures show a generic failure toast.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesVosActivity;
import com.mellevia.study.activity.PublishPaperActivity;
import com.mellevia.study.activity.PublishPaperVosActivity;
import com.mellevia.study.activity.SelectQuestionActivity;
import com.pingshifen.teacher.R;

public class PublishPaperResponseListener implements Response.Listener<String>{
    final ExercisesVosActivity activity;

    public PublishPaperResponseListener(ExercisesVosActivity activity){
        this.activity = activity;
    }

    public void handleCreatePaperResult(String response){
        // The wait dialog is dismissed first, so it closes on every outcome.
        LoadingDialog.dismiss();
        try {
            ApiResponse<String> result = new Gson().fromJson(response, new PublishPaperResultType(this).getType());
            if(result.getCode() == 0){
                if(result.getUserId() != 0){
                    AppApplication.userId = result.getUserId();
                }
                // The broadcast goes out before any screen is closed.
                ExercisesVosActivity.getContext(activity).sendBroadcast(new Intent("com.pingshifen.teacher.create_paper_complete"));
                activity.finish();
                // After this activity finishes, each earlier screen of the flow is closed by its
                // class name through ActivityStack.
                ActivityStack.finishActivity(PublishPaperActivity.class.getName());
                ActivityStack.finishActivity(PublishPaperVosActivity.class.getName());
                ActivityStack.finishActivity(SelectQuestionActivity.class.getName());
            }else{
                // For a non-zero code the screens stay open and only the server's data string is
                // shown.
                ToastHelper.showToast(ExercisesVosActivity.getContext(activity), result.getData());
            }
        } catch (Exception e) {
            ToastHelper.showToast(ExercisesVosActivity.getContext(activity), R.string.request_failed);
        }
    }

    @Override
    public void onResponse(String response) {
        handleCreatePaperResult(response);
    }
}
