/*
 * After a successful upload, submits a course application built from the activity's search text
 * and the image's URL. The progress and error callbacks do nothing.
 */
package com.android.tools;

import com.mellevia.study.activity.SelectCourseActivity;
import com.mellevia.study.data.model.ApplyModel;

public class SelectCourseApplyCallback extends ResultCallback {

    final SelectCourseActivity activity;
    /**
     * Its URL is read only when onSuccess runs, not when this callback is built.
     */
    final ImageInfo imageInfo;

    public SelectCourseApplyCallback(SelectCourseActivity activity, ImageInfo imageInfo) {
        this.activity = activity;
        this.imageInfo = imageInfo;
    }

    @Override
    public void onSuccess(String response) {
        // imageInfo must hold the uploaded URL by the time this runs.
        SelectCourseActivity.submitApply(activity, new ApplyModel(SelectCourseActivity.getSearchText(activity), imageInfo.getUrl()));
    }

    @Override
    public void onProgress(String message, int progress, int max) {

    }

    @Override
    public void onError(String message, ErrorInfo e) {
    }
}
