/*
 * Holds a message's text, time and read state.
 */
package com.mellevia.study.data.model;

/** A message to the user (a reply to their post, a new paper in their group). */
public class MessageModel {

    private Long id;
    private String content;
    /** Server seconds. */
    private Integer createTime;
    /** 0 unread, 1 read. */
    private int readStatus;

    public Long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public Integer getCreateTime() {
        return createTime;
    }

    public int getReadStatus() {
        return readStatus;
    }

    /**
     * Lets a screen mark its copy read, for example setting 1 after the message is opened.
     */
    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }
}
