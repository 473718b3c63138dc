/*
 * Posted by PaperAnswersView.refresh after 200 ms; it starts the layout's refresh as if pulled.
 */
package com.android.tools;

class PaperAnswersRefreshTask implements Runnable {
    final PaperAnswersView answersView;

    PaperAnswersRefreshTask(PaperAnswersView answersView) {
        this.answersView = answersView;
    }

    public void run() {
        this.answersView.refreshLayout.autoRefresh(true);
    }
}
