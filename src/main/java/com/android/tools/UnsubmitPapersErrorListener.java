package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;

class UnsubmitPapersErrorListener implements Response.ErrorListener {
    final UnsubmitPapersView papersView;

    UnsubmitPapersErrorListener(UnsubmitPapersView papersView) {
        this.papersView = papersView;
    }

    /**
     * A request error ends the same way as a parse failure: the adapter gets null papers, then
     * the refresh ends.
     */
    public void onErrorResponse(VolleyError error) {
        this.papersView.papersAdapter.setData(null);
        this.papersView.refreshLayout.refreshComplete();
    }
}
