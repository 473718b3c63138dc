/*
 * Result callback for an avatar upload on the user info screen. Success sets the uploaded image
 * URL as the avatar of the shared user info and calls notifyUpdate with 10. An error only closes
 * the loading dialog. Progress reports are ignored.
 */
package com.android.tools;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.UserInfoActivity;

public class UserInfoUploadCallback extends ResultCallback {

    final UserInfoActivity activity;
    final ImageInfo imageInfo;
    
    public UserInfoUploadCallback(UserInfoActivity activity, ImageInfo imageInfo) {
        this.activity = activity;
        this.imageInfo = imageInfo;
    }
    
    @Override
    public void onSuccess(String result) {
        
        // 更新本地用戶資料
        AppApplication.userInfo.setAvatar(imageInfo.getUrl());
        
        UserInfoActivity.notifyUpdate(activity, 10);
    }

    @Override
    public void onProgress(String progress, int totalSize, int finishedSize) {
        
    }

    @Override
    public void onError(String error, ErrorInfo errorInfo) {
        LoadingDialog.dismiss();
    }
}
