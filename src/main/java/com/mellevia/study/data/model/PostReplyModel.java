/*
 * Holds a reply with its author (user) and the user it answers (atUser).
 */
package com.mellevia.study.data.model;

/** A reply to a post, addressed to a user (atUser). */
public class PostReplyModel {

    private String content;
    /** Server seconds. */
    private Integer createTime;
    private OwnerModel user;
    private OwnerModel atUser;

    public String getContent() {
        return content;
    }

    public Integer getCreateTime() {
        return createTime;
    }

    public OwnerModel getUser() {
        return user;
    }

    public OwnerModel getAtUser() {
        return atUser;
    }
}
