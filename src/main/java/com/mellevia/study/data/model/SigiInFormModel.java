/*
 * Holds one sign-in's id, group and start time.
 */
package com.mellevia.study.data.model;

import java.io.Serializable;

/** A sign-in a teacher started in a group. The time is server seconds. */
public class SigiInFormModel implements Serializable {

    private Long id;
    private long gid;
    private long timestamp;

    public Long getId() {
        return id;
    }

    public long getGroupId() {
        return gid;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
