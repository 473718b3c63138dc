/*
 * A mutable holder shared by the caller and FileUploader; url is null until setUrl runs, as it
 * does on code 0.
 */
package com.android.tools;

/** An uploaded image: FileUploader sets the url the backend serves it at before onSuccess. */
public class ImageInfo {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
