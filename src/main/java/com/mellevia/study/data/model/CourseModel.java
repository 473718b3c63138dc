/*
 * Holds a course id and name, parcelled through JsonParcelable.
 */
package com.mellevia.study.data.model;

/** A course from the backend's course list; parcelled as its JSON. */
public class CourseModel extends JsonParcelable {

    private Long id;
    private String courseName;

    public Long getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    /**
     * The class passed to creator must match this class, or the JSON is read back as another type.
     */
    public static final Creator<CourseModel> CREATOR = creator(CourseModel.class);
}
