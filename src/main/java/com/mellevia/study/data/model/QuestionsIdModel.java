/*
 * Holds the picked ids, in the server's order.
 */
package com.mellevia.study.data.model;

import java.util.List;

/** The ids of the questions the server picked for a paper. */
public class QuestionsIdModel {

    private List<Long> ids;

    public List<Long> getIds() {
        return ids;
    }
}
