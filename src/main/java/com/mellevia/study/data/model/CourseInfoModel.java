/*
 * One class serves both a course and its items, so items nests the same type to any depth. It
 * travels between screens through JsonParcelable's JSON form.
 */
package com.mellevia.study.data.model;

import java.util.List;

/** A course with its items (units), or one item of a course; parcelled as its JSON. */
public class CourseInfoModel extends JsonParcelable {

    private Long id;
    private String title;
    /** The course an item belongs to. */
    private CourseModel subject;
    /** How many questions a paper of this item holds. */
    private int questionCount;
    private List<CourseInfoModel> items;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public CourseModel getSubject() {
        return subject;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public List<CourseInfoModel> getItems() {
        return items;
    }

    /**
     * Android looks up a public static CREATOR to unparcel. creator(CourseInfoModel.class) makes
     * Gson rebuild this exact type, so subclasses need their own.
     */
    public static final Creator<CourseInfoModel> CREATOR = creator(CourseInfoModel.class);
}
