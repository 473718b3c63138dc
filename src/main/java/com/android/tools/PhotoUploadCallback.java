/*
 * Result callback for uploading the auth photo. Success closes the loading dialog, stores the
 * uploaded image URL on the screen's user info, and posts local cleanup to the photo view. Errors
 * only close the dialog. Progress reports are ignored.
 */
package com.android.tools;

import com.mellevia.study.activity.UserAuthPhotoActivity;

public class PhotoUploadCallback extends ResultCallback {

    final UserAuthPhotoActivity activity;
    final ImageInfo imageInfo;
    
    public PhotoUploadCallback(UserAuthPhotoActivity activity, ImageInfo imageInfo) {
        this.activity = activity;
        this.imageInfo = imageInfo;
    }
    
    @Override
    public void onSuccess(String result) {
        LoadingDialog.dismiss();
        
        UserAuthPhotoActivity.getUserInfo(activity).setImageUrl(imageInfo.getUrl());
        // Posted to the view, so the cleanup runs on the UI thread after this callback returns.
        UserAuthPhotoActivity.getPhotoView(activity).post(new PhotoDeleteRunnable(this));
    }

    @Override
    public void onProgress(String progress, int totalSize, int finishedSize) {
        
    }

    @Override
    public void onError(String error, ErrorInfo errorInfo) {
        LoadingDialog.dismiss();
    }
}
