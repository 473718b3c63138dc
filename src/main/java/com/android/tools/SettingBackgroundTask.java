/*
 * Clears the image loader's disk cache on a worker thread. Then, on the main thread once that work
 * ends, it clears the memory cache and shows the done toast.
 */
package com.android.tools;

import android.os.AsyncTask;

import com.mellevia.study.activity.SettingActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingshifen.teacher.R;

/**
 * The settings screen's clear-cache job: empties the image cache on disk off the main thread,
 * then the one in memory, and says so.
 */
public class SettingBackgroundTask extends AsyncTask<Void, Void, Void> {

    final SettingActivity activity;

    public SettingBackgroundTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        ImageLoader.getInstance().clearDiskCache();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // onPostExecute runs on the main thread after doInBackground returns, which is why the
        // toast can be shown here.
        ImageLoader.getInstance().clearMemoryCache();
        ToastHelper.showToast(SettingActivity.getContext(activity), R.string.setting_clear_cache_done);
    }
}
