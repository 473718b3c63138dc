package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.TSignActivity;
import com.pingshifen.teacher.R;

/**
 * On a network error the refresh header and the wait dialog close and the user is told so. The
 * list keeps its current items.
 */
public class SignErrorListener implements Response.ErrorListener {

    final TSignActivity activity;

    public SignErrorListener(TSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        TSignActivity.getPtrFrame(activity).refreshComplete();
        LoadingDialog.dismiss();
        ToastHelper.showToast(activity, R.string.request_failed);
    }
}
