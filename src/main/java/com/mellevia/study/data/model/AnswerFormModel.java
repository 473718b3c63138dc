/*
 * Holds one row of a paper's answer-form list, read only through getters.
 */
package com.mellevia.study.data.model;

/** One answer sheet in the list of a paper's answer forms. */
public class AnswerFormModel {

    private Long id;
    /**
     * The paper's id, exposed as getPaperId.
     */
    private Long pid;
    /** The paper's type: 10 objective, 20 subjective. */
    private Integer type;
    private String nickname;
    /** 10 submitted, 20 evaluated by the teacher. */
    private int status;
    /**
     * The sheet's score.
     */
    private int score;

    public Long getId() {
        return id;
    }

    public Long getPaperId() {
        return pid;
    }

    public Integer getType() {
        return type;
    }

    public String getNickname() {
        return nickname;
    }

    public int getStatus() {
        return status;
    }

    public int getScore() {
        return score;
    }
}
