/*
 * Handles the server's reply to a group update. The wait dialog closes first, and the reply is
 * parsed into a wrapper with a string payload. On code 0 the activity finishes and a broadcast
 * carries the activity's group info. A nonzero code shows the payload text, and any exception
 * shows the generic failure text.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ModifyGroupActivity;
import com.pingshifen.teacher.R;

public class ModifyGroupListener implements Response.Listener<String> {
    final ModifyGroupActivity activity;
    public ModifyGroupListener(ModifyGroupActivity activity) {
        this.activity = activity;
    }

    public void handleModifyGroupResponse(String response) {
        LoadingDialog.dismiss();
        try {
            ApiResponse<String> reply = new Gson().fromJson(response, new ModifyGroupType(this).getType());
            if (reply.getCode() == 0){
                // A count of 0 leaves the shared count unchanged.
                if (reply.getCount() != 0) {
                    AppApplication.count = reply.getCount();
                }
                activity.finish();
                Intent intent = new Intent("com.pingshifen.teacher.modify_group_complete");
                // The extra can still be read from the activity after finish(), because finish()
                // only schedules the close.
                intent.putExtra("group_info", ModifyGroupActivity.getGroupInfo(activity));
                ModifyGroupActivity.getContext(activity).sendBroadcast(intent);
            } else {
                ToastHelper.showToast(ModifyGroupActivity.getContext(activity), reply.getData());
            }
        } catch (Exception e) {
            ToastHelper.showToast(ModifyGroupActivity.getContext(activity), R.string.request_failed);
        }
    }

    @Override
    public void onResponse(String response) {
        handleModifyGroupResponse(response);
    }
}
