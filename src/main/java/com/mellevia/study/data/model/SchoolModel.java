/*
 * Serializable, so UserInfoActivity can receive it under the "school" extra.
 */
package com.mellevia.study.data.model;

import java.io.Serializable;

/** A school from the backend's school list. */
public class SchoolModel implements Serializable {

    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
