/*
 * questionIds and questionContents are parallel lists, read by index.
 */
package com.mellevia.study.data.model;

import java.util.List;

/** A paper as the answer screen needs it: its questions, in order. */
public class PaperDetailModel {

    private Long id;
    private String title;
    private List<Long> questionIds;
    /** The text of each question, in the order of questionIds. */
    private List<String> questionContents;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<Long> getQuestionIds() {
        return questionIds;
    }

    public String getQuestionContent(int index) {
        // A null list, or an index at or past its end, gives "": with 3 contents, index 3 returns
        // "".
        return questionContents == null || index >= questionContents.size() ? "" : questionContents.get(index);
    }
}
