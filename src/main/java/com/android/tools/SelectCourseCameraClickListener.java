/*
 * Creates the photo's target URI and stores it on the activity, then launches the capture intent
 * from the activity's context. A device with no camera app gets a toast instead.
 */
package com.android.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.mellevia.study.activity.SelectCourseActivity;

/**
 * Dialog choice that opens a camera app, which writes the photo to a new media file. Request code
 * SelectCourseActivity.REQUEST_CAMERA marks the result.
 */
public class SelectCourseCameraClickListener implements DialogInterface.OnClickListener {

    final SelectCourseActivity activity;

    public SelectCourseCameraClickListener(SelectCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            Intent intent = new Intent();

            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            // The URI is stored first and read back by getPhotoUri for the extra, so the activity
            // holds the same target the camera writes to.
            SelectCourseActivity.setPhotoUri(activity, MediaFileUtil.getOutputMediaFileUri(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, SelectCourseActivity.getPhotoUri(activity));
            ((Activity) SelectCourseActivity.getContext(activity)).startActivityForResult(intent, SelectCourseActivity.REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // startActivityForResult throws ActivityNotFoundException when no app handles the
            // capture action; the new URI stays stored on the activity.
            ToastHelper.showToast(SelectCourseActivity.getContext(activity), "请确保至少安装了一款拍照应用(含原厂)");
        }
    }
}
