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

    public Long getId() {
        return id;
    }

    public Long getPaperId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public Integer getPaperType() {
        return type;
    }

    public Integer getSubmitDeadline() {
        return submitDeadline;
    }

    public Integer getSubmitEndTime() {
        return submitDeadline;
    }

    public Integer getCommentDeadline() {
        return commentDeadline;
    }

    public Integer getAnswerTime() {
        return answerTime;
    }
}
