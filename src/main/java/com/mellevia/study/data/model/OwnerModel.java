/*
 * Holds a user's id, nickname and avatar url, and is Serializable so it can be embedded in other
 * Serializable models.
 */
package com.mellevia.study.data.model;

import java.io.Serializable;

/** A user as a group member or owner. */
public class OwnerModel implements Serializable {

    private Long id;
    private String nickname;
    private String avatarUrl;

    public Long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
