/*
 * When the owners request on the sign screen fails, the adapter is given null data in place of its
 * current list.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.TSignActivity;

public class OwnersErrorListener implements Response.ErrorListener {

    final TSignActivity activity;

    public OwnersErrorListener(TSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        TSignActivity.getAdapter(activity).setData(null);
    }
}
