package com.mellevia.study.data.model;

import java.util.List;

/** A paper as the answer screen needs it: its questions, in order. */
public class PaperDetailModel {

    private Long id;
    private String title;
    private List<Long> questionIds;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<Long> getQuestionIds() {
        return questionIds;
    }
}
