/*
 * Handles the unevaluated papers reply for UnevaPapersView: it parses it with Gson, stores a
 * nonzero reply time as the shared serverTime, and ends the view's refresh.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.UnevaPapersModel;

import java.util.List;

class UnevaPapersResponseListener   implements Response.Listener<String> {
  final UnevaPapersView papersView;

  UnevaPapersResponseListener(UnevaPapersView papersView) {
    this.papersView = papersView;
  }

  /**
   * Code 0 passes the data to setUnevaPapers. A caught exception resets the list with
   * setData(null) instead.
   */
  public void parseResponse(String response) {
    try {
      ApiResponse<List<UnevaPapersModel>> reply =
              new Gson().fromJson(response, new UnevaPapersListType(this).getType());
      // A nonzero code skips the adapter, so the papers already shown stay in place.
      if (reply.getCode() == 0) {
        if (reply.getTime() != 0) {
          AppApplication.serverTime = reply.getTime();//记录当前时间
        }
        this.papersView.papersAdapter.setUnevaPapers(reply.getData());
      }
    }
    catch (Exception e) {
      this.papersView.papersAdapter.setData(null);
    }
    // Reached after success, a nonzero code and a caught exception alike, so each of those ends
    // the header here.
    this.papersView.refreshLayout.refreshComplete();
  }

  public void onResponse(String response) {
    parseResponse(response);
  }
}
