/*
 * onSuccess and onProgress must be implemented, while onError does nothing by default, so
 * subclasses override it only when they handle failures.
 */
package com.android.tools;

/**
 * What an upload (FileUploader) reports back, on the main thread.
 */
public abstract class ResultCallback {

    public abstract void onSuccess(String result);

    public abstract void onProgress(String progress, int totalSize, int finishedSize);

    public void onError(String error, ErrorInfo errorInfo) {
    }
}
