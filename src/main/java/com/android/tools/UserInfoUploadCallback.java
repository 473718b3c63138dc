package com.android.tools;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.UserInfoActivity;

/**
 * Profile field upload callback. On success it writes the field locally, then asks the activity to
 * send the update.
 */
public class UserInfoUploadCallback extends ResultCallback {

    final UserInfoActivity activity;
    final UserInfoField userInfoField;
    
    public UserInfoUploadCallback(UserInfoActivity activity, UserInfoField userInfoField) {
        this.activity = activity;
        this.userInfoField = userInfoField;
    }
    
    @Override
    public void onSuccess(String result) {
        
        // 更新本地用戶資料
        AppApplication.userInfo.setAvatar(userInfoField.getValue());
        
        // The local copy is changed before notifying, so the update carries the new value.
        UserInfoActivity.notifyUpdate(activity, 10);
    }

    @Override
    public void onProgress(String progress, int totalSize, int finishedSize) {
        
    }

    @Override
    public void onError(String error, ErrorInfo errorInfo) {
        // On error only the loading dialog closes. The local profile is untouched.
        LoadingDialog.dismiss();
    }
}
