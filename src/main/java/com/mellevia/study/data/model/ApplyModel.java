/*
 * Has no getters, so its fields leave the object only through whatever serializes it.
 */
package com.mellevia.study.data.model;

/** A report of a course missing from the list: the name searched for and an optional photo's url. */
public class ApplyModel {

    private String courseName;
    private String imageUrl;

    /**
     * Without a photo, imageUrl stays null.
     */
    public ApplyModel(String courseName) {
        this.courseName = courseName;
    }

    public ApplyModel(String courseName, String imageUrl) {
        this.courseName = courseName;
        this.imageUrl = imageUrl;
    }
}
