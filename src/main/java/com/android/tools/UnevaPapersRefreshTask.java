package com.android.tools;

/**
 * Posted by autoRefreshOnce 200 ms after setup. It calls a(true) on the layout.
 */
class UnevaPapersRefreshTask   implements Runnable {
  final UnevaPapersView outer;

  UnevaPapersRefreshTask(UnevaPapersView papersView) {
    this.outer = papersView;
  }

  public void run() {
    this.outer.refreshLayout.autoRefresh(true);
  }
}
