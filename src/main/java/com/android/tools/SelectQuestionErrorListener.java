package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.SelectQuestionActivity;

/**
 * Receives Volley failures for the question list; no screen state is changed here.
 */
public class SelectQuestionErrorListener implements Response.ErrorListener {

    final SelectQuestionActivity activity;

    public SelectQuestionErrorListener(SelectQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
