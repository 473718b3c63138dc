/*
 * Holds the group's paper count and one Item per member.
 */
package com.mellevia.study.data.model;

import java.util.List;

/** A group's rank: every member's totals over the group's papers. */
public class GroupRankInfoModel {

    private int paperCount;
    /**
     * One entry per member, in the order received.
     */
    private List<Item> list;

    public int getPaperCount() {
        return paperCount;
    }

    public List<Item> getList() {
        return list;
    }

    /** One member: summed answer scores, share of papers answered (0..1), and the mean score. */
    public static class Item {
        private String nickname;
        private double oriScore;
        private double rate;
        private double score;

        public String getNickname() {
            return nickname;
        }

        public double getOriScore() {
            return oriScore;
        }

        public double getRate() {
            return rate;
        }

        public double getScore() {
            return score;
        }
    }
}
