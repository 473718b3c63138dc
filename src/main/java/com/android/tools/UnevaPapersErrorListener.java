package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;

class UnevaPapersErrorListener implements Response.ErrorListener {
    final UnevaPapersView papersView;

    UnevaPapersErrorListener(UnevaPapersView papersView) {
        this.papersView = papersView;
    }

    /**
     * A request error ends the same way as a parse failure: null papers, then the refresh ends.
     */
    public void onErrorResponse(VolleyError error) {
        this.papersView.papersAdapter.setData(null);
        this.papersView.refreshLayout.refreshComplete();
    }
}
