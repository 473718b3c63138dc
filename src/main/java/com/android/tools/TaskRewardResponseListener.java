/*
 * Handles a task request reply on the detail screen after closing the loading dialog. Code 0
 * records the server time, shows a success message and finishes the screen; any other code shows
 * the body's data string as the message.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.TaskDetailActivity;
import com.pingshifen.teacher.R;

public class TaskRewardResponseListener implements Response.Listener<String> {
    final TaskDetailActivity activity;

    public TaskRewardResponseListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleTaskReward(response);
    }

    public void handleTaskReward(String response) {
        LoadingDialog.dismiss();

        try {
            ApiResponse<String> body = new Gson().fromJson(response, new StringResponseType(this).getType());
            if (body.getCode() == 0) {
                if (body.getServerTime() != 0) {
                    AppApplication.serverTime = body.getServerTime();
                }

                ToastHelper.showToast(TaskDetailActivity.getContext(activity), "任务领取成功，赶快去完成任务吧");
                activity.finish();
            } else {
                // On a non-zero code the data field carries the server's message text, which is
                // why the reply is typed with a string payload.
                ToastHelper.showToast(TaskDetailActivity.getContext(activity), body.getData());
            }
        } catch (Exception e) {
            // A body that can't be parsed, or a null body from an empty reply, ends in the
            // request-failed message.
            ToastHelper.showToast(TaskDetailActivity.getContext(activity), R.string.request_failed);
        }
    }
}
