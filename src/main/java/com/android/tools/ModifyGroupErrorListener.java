package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.ModifyGroupActivity;

public class ModifyGroupErrorListener implements Response.ErrorListener {
    final ModifyGroupActivity activity;
    public ModifyGroupErrorListener(ModifyGroupActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed group update shows nothing, and the activity stays open.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
