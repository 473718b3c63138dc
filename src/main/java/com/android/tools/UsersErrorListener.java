/*
 * When the member list request fails, the adapter gets null data and the refresh header closes, so
 * the pull gesture ends even without results.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.TUsersActivity;

public class UsersErrorListener implements Response.ErrorListener {

    final TUsersActivity activity;

    public UsersErrorListener(TUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        TUsersActivity.getAdapter(activity).setData(null);
        TUsersActivity.getPtrFrame(activity).refreshComplete();
    }
}
