/*
 * Holds one announcement's text and time, which are set only when the object is built from data,
 * since it has no setters.
 */
package com.mellevia.study.data.model;

/** A group announcement. The time is server seconds. */
public class AnnounceModel {

    private String content;
    private long time;

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
