package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;

class AppealRecordErrorListener implements Response.ErrorListener {
  final AppealRecordView recordView;
  AppealRecordErrorListener(AppealRecordView recordView) {
    this.recordView = recordView;
  }
  /**
   * Every request error passes null records to the adapter before the layout's refresh completes.
   */
  public void onErrorResponse(VolleyError error) {
    this.recordView.adapter.setData(null);
    this.recordView.refreshLayout.refreshComplete();
  }
}
