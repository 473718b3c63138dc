/*
 * Handles the reply to the group lock toggle. On code 0 it flips the group model's lock status and
 * broadcasts the new value as lock_group_complete, which GroupDetailReceiver copies into its own
 * group. On any other code or a failure it inverts the lock checkbox again to undo the change.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.GroupMoreActivity;
import com.pingshifen.teacher.R;

public class GroupMoreLockResponseListener implements Response.Listener<String>{
    final GroupMoreActivity activity;

    public GroupMoreLockResponseListener(GroupMoreActivity activity){
        this.activity = activity;
    }

    /**
     * The wait dialog is dismissed before parsing, so it closes on every outcome.
     */
    public void handleLockResponse(String response){
        LoadingDialog.dismiss();
        try {
            ApiResponse<String> result = new Gson().fromJson(response, new GroupMoreLockResultType(this).getType());
            if(result.getCode() == 0){
                if(result.getUserId() != 0){
                    AppApplication.userId = result.getUserId();
                }
                // A status of 0 becomes 1, and any other value becomes 0.
                GroupMoreActivity.getGroup(activity).setLockStatus(GroupMoreActivity.getGroup(activity).getLockStatus() == 0 ? 1 : 0);
                Intent intent = new Intent("com.pingshifen.teacher.lock_group_complete");
                intent.putExtra("locked", GroupMoreActivity.getGroup(activity).getLockStatus());
                GroupMoreActivity.getContext(activity).sendBroadcast(intent);
            }else{
                // No toast is shown for a non-zero code; only the checkbox flips back.
                GroupMoreActivity.getLockCheckBox(activity).setChecked(!GroupMoreActivity.getLockCheckBox(activity).isChecked());
            }
        }catch (Exception exp){
            // A failure both shows the generic toast and flips the checkbox back.
            ToastHelper.showToast(GroupMoreActivity.getContext(activity), R.string.request_failed);
            GroupMoreActivity.getLockCheckBox(activity).setChecked(!GroupMoreActivity.getLockCheckBox(activity).isChecked());
        }
    }

    @Override
    public void onResponse(String response) {
        handleLockResponse(response);
    }
}
