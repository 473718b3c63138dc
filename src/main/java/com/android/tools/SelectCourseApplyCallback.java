package com.android.tools;

import com.mellevia.study.activity.SelectCourseActivity;
import com.mellevia.study.data.model.ApplyModel;

/**
 * Once the image upload succeeds, submits the application with the search text and the uploaded
 * image URL.
 */
public class SelectCourseApplyCallback extends ResultCallback {

    final SelectCourseActivity activity;
    final ImageInfo applyInfo;

    public SelectCourseApplyCallback(SelectCourseActivity activity, ImageInfo applyInfo) {
        this.activity = activity;
        this.applyInfo = applyInfo;
    }

    @Override
    public void onSuccess(String response) {
        // applyInfo must hold the uploaded URL by the time this runs.
        SelectCourseActivity.submitApply(activity, new ApplyModel(SelectCourseActivity.getSearchText(activity), applyInfo.getUrl()));
    }

    @Override
    public void onProgress(String message, int progress, int max) {

    }

    @Override
    public void onError(String message, ErrorInfo e) {
    }
}
