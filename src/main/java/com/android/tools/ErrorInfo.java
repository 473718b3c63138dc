/*
 * Holds a failure's code and message exactly as given, both fixed at construction; FileUploader
 * builds one for every onError it reports.
 */
package com.android.tools;

/** Why an upload failed: the backend's code (or the HTTP status, 0 when no answer came) and message. */
public class ErrorInfo {

    private final int code;
    private final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
