package com.android.tools;

/**
 * Posted by autoRefreshOnce 200 ms after setup. It starts the layout's refresh as if pulled.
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
