package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;

class AppealRecordErrorListener implements Response.ErrorListener {
  final AppealRecordView outer;
  AppealRecordErrorListener(AppealRecordView view) {
    this.outer = view;
  }
  /**
   * Every request error passes null records to the adapter before c() runs on the layout.
   */
  public void onErrorResponse(VolleyError error) {
    this.outer.adapter.setData(null);
    this.outer.refreshLayout.refreshComplete();
  }
}
