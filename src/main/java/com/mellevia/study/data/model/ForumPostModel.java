/*
 * Holds a post with its author, board and reply count. It is Serializable, so the nested
 * OwnerModel and ForumModel are Serializable too.
 */
package com.mellevia.study.data.model;

import java.io.Serializable;

/** A post of a group's community; passed on as "post_info", its author as "at_user". */
public class ForumPostModel implements Serializable {

    private Long id;
    private String title;
    private String content;
    /** Server seconds. */
    private Integer createTime;
    /**
     * The post's author.
     */
    private OwnerModel user;
    private ForumModel forum;
    private int replyCount;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Integer getCreateTime() {
        return createTime;
    }

    public OwnerModel getUser() {
        return user;
    }

    public ForumModel getForum() {
        return forum;
    }

    public int getReplyCount() {
        return replyCount;
    }
}
