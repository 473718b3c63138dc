/*
 * An answer sheet as Question entries, each holding an optional Answer. Local code can attach
 * answers with setAnswer and fill in contents and scores through the setters, while the
 * sheet-level fields come only from the data.
 */
package com.mellevia.study.data.model;

import java.util.List;

/**
 * One answer sheet with its answers per question. Scores come from the stored answers and the
 * evaluations; questionId is the question evaluated last.
 */
public class AnswerDetailModel {

    private Long id;
    private Long questionId;
    /**
     * The sheet's score, out of total.
     */
    private int score;
    private int total;
    /** 10 submitted, 20 evaluated by the teacher. */
    private int status;
    /** 1 once anyone has evaluated the sheet. */
    private int isMarked;
    /**
     * One entry per question of the sheet.
     */
    private List<Question> questionList;
    /** The answer images the sheet was submitted with. */
    private List<String> images;

    public Long getId() {
        return id;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public int getScore() {
        return score;
    }

    public int getTotal() {
        return total;
    }

    public int getStatus() {
        return status;
    }

    public int getIsMarked() {
        return isMarked;
    }

    public List<Question> getQuestionList() {
        return questionList;
    }

    public List<String> getImages() {
        return images;
    }

    /** A question of the sheet and the answer given to it, if any. */
    public static class Question {
        private Long id;
        private Answer answer;

        /**
         * Starts without an answer; getAnswer returns null until setAnswer is called.
         */
        public Question(Long id) {
            this.id = id;
        }

        public Long getId() {
            return id;
        }

        public Answer getAnswer() {
            return answer;
        }

        public void setAnswer(Answer answer) {
            this.answer = answer;
        }
    }

    /** An answer to one question; score is null until it is evaluated. */
    public static class Answer {
        private Long id;
        private String content;
        private Integer score;

        /**
         * The score is not set here, so a new Answer reads as not evaluated.
         */
        public Answer(Long id, String content) {
            this.id = id;
            this.content = content;
        }

        public Long getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Integer getScore() {
            return score;
        }

        public void setScore(Integer score) {
            this.score = score;
        }
    }
}
