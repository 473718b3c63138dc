/*
 * Built from a course item and a paper type, copying the course id, item id and question count.
 * After the server answers, setQuestionsId stores its ids, and getQuestionChanges turns them into
 * one slot per id.
 */
package com.mellevia.study.data.model;

import java.util.ArrayList;
import java.util.List;

/** What questions a paper of a course item asks the server for, and the ids it got. */
public class QuestionSelectModel {

    private final long courseId;
    private final long itemId;
    private final int type;
    private final int count;
    private QuestionsIdModel questionsId;

    public QuestionSelectModel(CourseInfoModel item, int type) {
        // The item must have a subject, and the ids must be non-null, since they are unboxed into
        // long.
        this.courseId = item.getSubject().getId();
        this.itemId = item.getId();
        this.type = type;
        this.count = item.getQuestionCount();
    }

    public long getCourseId() {
        return courseId;
    }

    public long getItemId() {
        return itemId;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public void setQuestionsId(QuestionsIdModel questionsId) {
        this.questionsId = questionsId;
    }

    /**
     * Needs setQuestionsId first, as questionsId is read unchecked. Order is kept: ids [5, 9] give
     * two slots, with ids 5 then 9.
     */
    public List<QuestionIdChangeModel> getQuestionChanges() {
        List<QuestionIdChangeModel> changes = new ArrayList<QuestionIdChangeModel>();
        for (Long id : questionsId.getIds()) {
            changes.add(new QuestionIdChangeModel(id));
        }
        return changes;
    }
}
