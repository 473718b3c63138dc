/*
 * Posted after a successful photo upload. It drops the activity's cached photo and then deletes
 * the local photo file.
 */
package com.android.tools;

import com.mellevia.study.activity.UserAuthPhotoActivity;

class PhotoDeleteRunnable implements Runnable {
    
    final PhotoUploadCallback callback;
    
    PhotoDeleteRunnable(PhotoUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        // 清空圖片快取
        UserAuthPhotoActivity.clearCachedPhoto(callback.activity);

        // 刪除在本地的圖片
        try {
            // Any exception thrown here is printed and not rethrown, so the run ends either way.
            UserAuthPhotoActivity.getPhotoFile(callback.activity).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}
