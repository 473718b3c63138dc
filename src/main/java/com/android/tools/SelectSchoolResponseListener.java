/*
 * Replaces the school list from a search reply parsed straight into SchoolListResponse. That class
 * needs no type token because it is passed as a plain class literal. No server flag is read here.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.activity.SelectSchoolActivity;

public class SelectSchoolResponseListener implements Response.Listener<String> {

    final SelectSchoolActivity activity;

    public SelectSchoolResponseListener(SelectSchoolActivity activity) {
        this.activity = activity;
    }

    public void handleSchoolResponse(String response) {
        try {
            SchoolListResponse reply = new Gson().fromJson(response, SchoolListResponse.class);
            if (reply.getCode() == 0) {
                SelectSchoolActivity.getAdapter(activity).setData(reply.getData());
            }
        } catch (Exception e) {
            // Parse failures, or a null reply from empty input, pass null to the adapter.
            SelectSchoolActivity.getAdapter(activity).setData(null);
        }
    }

    @Override
    public void onResponse(String response) {
        handleSchoolResponse(response);
    }
}
