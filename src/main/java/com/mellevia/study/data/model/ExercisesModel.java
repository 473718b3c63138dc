/*
 * Serializable, so a question can be put in Intent extras.
 */
package com.mellevia.study.data.model;

import java.io.Serializable;
import java.util.List;

/** A question of the question bank. type 10 objective (with options), 20 subjective. */
public class ExercisesModel implements Serializable {

    private Long id;
    private int type;
    private String content;
    /**
     * The choices of an objective question.
     */
    private List<String> options;
    private String answer;

    public Long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getAnswer() {
        return answer;
    }
}
