/*
 * When the group list request fails, ends MainActivity's pull-to-refresh state so the header does
 * not stay spinning; the adapter data is left as it was.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.MainActivity;

public class GroupListErrorListener implements Response.ErrorListener{
    final MainActivity activity;

    public GroupListErrorListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MainActivity.getPtrFrame(activity).refreshComplete();
    }
}
