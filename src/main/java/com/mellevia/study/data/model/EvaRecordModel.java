/*
 * Holds how many evaluated a sheet, and its score out of total.
 */
package com.mellevia.study.data.model;

/** The evaluation record of an answer sheet: how many evaluated it and the score it has. */
public class EvaRecordModel {

    private int evaCount;
    private int score;
    private int total;

    public int getEvaCount() {
        return evaCount;
    }

    public int getScore() {
        return score;
    }

    public int getTotal() {
        return total;
    }
}
