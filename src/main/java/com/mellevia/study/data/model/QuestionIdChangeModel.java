/*
 * Holds a question id that cannot change after construction.
 */
package com.mellevia.study.data.model;

/** One question slot of a paper being built. */
public class QuestionIdChangeModel {

    private final Long id;

    public QuestionIdChangeModel(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }
}
