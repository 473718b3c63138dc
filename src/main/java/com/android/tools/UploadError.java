package com.android.tools;

/** An upload's failure, under the name some callbacks take it by. */
public class UploadError extends ErrorInfo {

    public UploadError(int code, String message) {
        super(code, message);
    }
}
