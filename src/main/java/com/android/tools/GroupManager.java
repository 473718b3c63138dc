/*
 * A plain record that GroupDataStore writes and reads with Gson by field name; both counts stay 0
 * until set.
 */
package com.android.tools;

/** What the teacher has seen of a group: its paper and announcement counts when last viewed. */
public class GroupManager {

    private long gid;
    private int paperCount;
    private int announceCount;

    public GroupManager(long gid) {
        this.gid = gid;
    }

    public long getGid() {
        return gid;
    }

    public void setPaperCount(int paperCount) {
        this.paperCount = paperCount;
    }

    public void setAnnounceCount(int announceCount) {
        this.announceCount = announceCount;
    }
}
