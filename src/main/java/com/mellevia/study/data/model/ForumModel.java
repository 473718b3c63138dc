/*
 * Holds a board's id, name and description. It is Serializable so it can travel in extras, and
 * ForumPostModel embeds it.
 */
package com.mellevia.study.data.model;

import java.io.Serializable;

/** A forum (board) of a group's community, under which posts are filed. */
public class ForumModel implements Serializable {

    private Long id;
    private String name;
    private String description;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
