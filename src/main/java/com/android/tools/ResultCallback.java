package com.android.tools;

/**
 * What an upload (FileUploader) reports back, on the main thread. A failure arrives at onFailure,
 * which by default hands it on to onError, the name the other callbacks override.
 */
public abstract class ResultCallback {

    public abstract void onSuccess(String result);

    public abstract void onProgress(String progress, int totalSize, int finishedSize);

    public void onError(String error, ErrorInfo errorInfo) {
    }

    public void onFailure(String error, UploadError e) {
        onError(error, e);
    }
}
