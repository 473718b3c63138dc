package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.ModifyDateActivity;

public class ModifyDateErrorListener implements Response.ErrorListener {
    final ModifyDateActivity activity;
    public ModifyDateErrorListener(ModifyDateActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed date change shows nothing, and the activity stays open.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
