package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.SelectQuestionActivity;
import com.pingshifen.teacher.R;

/**
 * Receives Volley failures for the question list: closes the wait dialog, ends the loading and
 * tells the user the request failed.
 */
public class SelectQuestionErrorListener implements Response.ErrorListener {

    final SelectQuestionActivity activity;

    public SelectQuestionErrorListener(SelectQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LoadingDialog.dismiss();
        SelectQuestionActivity.setRefreshing(activity, false);
        ToastHelper.showToast(activity, R.string.request_failed);
    }
}
