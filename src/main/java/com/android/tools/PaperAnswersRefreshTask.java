package com.android.tools;

/**
 * Posted by refresh() with a 200 ms delay. Its body matches the auto-refresh task.
 */
class PaperAnswersRefreshTask implements Runnable {
    final PaperAnswersView outer;

    PaperAnswersRefreshTask(PaperAnswersView answersView) {
        this.outer = answersView;
    }

    public void run() {
        this.outer.refreshLayout.autoRefresh(true);
    }
}
