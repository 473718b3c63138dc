/*
 * Holds a paper's type, group, times and late flag. The setters let a screen edit a paper's
 * schedule before sending it.
 */
package com.mellevia.study.data.model;

import java.io.Serializable;

/** A paper (exercise sheet) published in a group. Times are server seconds. */
public class PaperModel implements Serializable {

    private Long id;
    private String title;
    /** 10 objective, 20 subjective. */
    private int type;
    private Integer submitDeadline;
    private Integer commentDeadline;
    private Integer answerTime;
    /** The group it is published in. */
    private Long gid;
    /**
     * Boxed, so an unset time reads as null, while the setters take int values.
     */
    private Integer startTime;
    /** 1 while late submissions are allowed (the paper options switch). */
    private int allowLate;
    private long paperCount;

    public Long getId() {
        return id;
    }

    public long getGroupId() {
        return gid;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public Integer getSubmitDeadline() {
        return submitDeadline;
    }

    public Integer getCommentDeadline() {
        return commentDeadline;
    }

    public Integer getAnswerTime() {
        return answerTime;
    }

    public Integer getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setSubmitDeadline(int submitDeadline) {
        this.submitDeadline = submitDeadline;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    /**
     * Exposes allowLate under the toggle's name: 1 allowed, else not.
     */
    public int getToggleState() {
        return allowLate;
    }

    public void setToggleState(int toggleState) {
        this.allowLate = toggleState;
    }

    public void setPaperCount(long paperCount) {
        this.paperCount = paperCount;
    }
}
