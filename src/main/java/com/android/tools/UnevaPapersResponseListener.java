package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.UnevaPapersModel;

import java.util.List;

class UnevaPapersResponseListener   implements Response.Listener {
  final UnevaPapersView outer;

  UnevaPapersResponseListener(UnevaPapersView papersView) {
    this.outer = papersView;
  }

  /**
   * Code 0 passes the data to setUnevaPapers. A caught exception resets the list with
   * setData(null) instead.
   */
  public void parseResponse(String response) {
    try {
      ApiResponse<List<UnevaPapersModel>> paperModels =
              new Gson().fromJson(response, new UnevaPapersListType(this).getType());
      if (paperModels.getCode() == 0) {
        if (paperModels.getTime() != 0) {
          AppApplication.serverTime = paperModels.getTime();//记录当前时间
        }
        this.outer.papersAdapter.setUnevaPapers(paperModels.getData());
      }
    }
    catch (Exception e) {
      this.outer.papersAdapter.setData(null);
    }
    // Runs after success, a non-zero code, or a caught exception alike.
    this.outer.refreshLayout.refreshComplete();
  }

  public void onResponse(Object response) {
    parseResponse((String)response);
  }
}
