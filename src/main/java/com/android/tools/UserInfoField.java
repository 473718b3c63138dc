package com.android.tools;

/** A profile field filled by an upload (the avatar): its value is the uploaded file's url. */
public class UserInfoField extends ImageInfo {

    public String getValue() {
        return getUrl();
    }
}
