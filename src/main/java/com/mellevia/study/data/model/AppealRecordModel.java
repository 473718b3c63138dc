/*
 * Holds the text and creation time of one reported problem.
 */
package com.mellevia.study.data.model;

/** A problem the user reported on a question of a paper, with the time it was reported. */
public class AppealRecordModel {

    private String content;
    private long createTime;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
