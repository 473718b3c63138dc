/*
 * Handles a reply on the task detail screen whose body carries a user amount: it closes the
 * loading dialog, parses the body and records the server time. It then either closes the screen or
 * offers a share dialog that describes the task and its price.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.TaskDetailActivity;
import com.mellevia.study.data.model.UserAmountModel;
import com.pingshifen.teacher.R;

public class RewardSuccessResponseListener implements Response.Listener<String> {
    final TaskDetailActivity activity;

    public RewardSuccessResponseListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleRewardSuccess(response);
    }

    public void handleRewardSuccess(String response) {
        // The dialog closes first, so it goes away whatever the body holds.
        LoadingDialog.dismiss();

        try {
            ApiResponse<UserAmountModel> body = new Gson().fromJson(response, new UserAmountResponseType2(this).getType());
            // Only code 0 counts as success; any other code is dropped without a message.
            if (body.getCode() == 0) {
                // Zero means no server time was sent, so the stored value is kept.
                if (body.getServerTime() != 0) {
                    AppApplication.serverTime = body.getServerTime();
                }
                ToastHelper.showToast(TaskDetailActivity.getContext(activity), "奖励领取成功，快到余额查看吧");

                // When the flag is set, the screen just closes; otherwise the share text is built
                // from the task title and its price, formatted with the activity's money format.
                if (ApiUrls.shareFinishes) {
                    activity.finish();
                } else {
                    String desc = "我刚用平时分完成了<" + TaskDetailActivity.getDetail(activity).getTask().getTitle() + ">任务，获得了【" + TaskDetailActivity.getMoneyFormat(activity).format(TaskDetailActivity.getDetail(activity).getTask().getPrice()) + "元】现金奖励";
                    ApiUrls.showShareDialog(activity, desc, desc, true);
                }
            }
        } catch (Exception e) {
            // Any parse or lookup failure, including a null body from an empty reply, ends in the
            // request-failed message.
            ToastHelper.showToast(TaskDetailActivity.getContext(activity), R.string.request_failed);
        }
    }
}
