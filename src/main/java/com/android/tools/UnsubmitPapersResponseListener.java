/*
 * Handles the unsubmitted papers reply for UnsubmitPapersView: it parses it with Gson, fills the
 * adapter on code 0, and ends the view's refresh.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.PaperModel;

import java.util.List;

class UnsubmitPapersResponseListener implements Response.Listener<String> {
    final UnsubmitPapersView papersView;

    UnsubmitPapersResponseListener(UnsubmitPapersView papersView) {
        this.papersView = papersView;
    }

    public void parseResponse(String json) {
        try {
            ApiResponse<List<PaperModel>> reply =
                    new Gson().fromJson(json, new UnsubmitPapersListType(this).getType());
            // A nonzero code leaves the adapter unchanged, so the papers already shown stay.
            if (reply.getCode() == 0) {
                // A time of 0 is skipped, so serverTime keeps its previous value.
                if (reply.getTime() != 0) {
                    AppApplication.serverTime = reply.getTime();
                }
                this.papersView.papersAdapter.setData(reply.getData());
            }
        } catch (Exception e) {
            // A parse or cast failure resets the list to null data instead of keeping the old
            // papers.
            this.papersView.papersAdapter.setData(null);
        }
        // Reached after success, a nonzero code and a caught exception alike, so each of those
        // ends the header here.
        this.papersView.refreshLayout.refreshComplete();
    }

    public void onResponse(String response) {
        parseResponse(response);
    }
}
