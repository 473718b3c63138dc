/*
 * Pairs a task with the user's reward record. The record's status runs from taken through
 * claimable to claimed. Both nested classes are Serializable, so a whole entry can travel in
 * extras.
 */
package com.mellevia.study.data.model;

import java.io.Serializable;

/** A reward task and the user's progress on it; the reward is null until the task is taken. */
public class TaskListModel implements Serializable {

    private Task task;
    private Reward reward;

    public Task getTask() {
        return task;
    }

    public Reward getReward() {
        return reward;
    }

    public static class Task implements Serializable {

        private long id;
        /** -10 the invite task (ApiUrls.inviteTaskItem), else a task of the backend's. */
        private int type;
        private String title;
        private String description;
        /**
         * The task's reward amount.
         */
        private double price;

        public long getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public double getPrice() {
            return price;
        }
    }

    public static class Reward implements Serializable {

        private long id;
        /** 0 taken, 10 done and claimable, 20 claimed. */
        private int status;

        public long getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }
    }
}
