package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.PaperCreateCopyActivity;
import com.pingshifen.teacher.R;

/**
 * A failed copy request closes the wait dialog and tells the user the request failed.
 */
public class CopyPaperErrorListener implements Response.ErrorListener {
    final PaperCreateCopyActivity activity;

    public CopyPaperErrorListener(PaperCreateCopyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LoadingDialog.dismiss();
        ToastHelper.showToast(PaperCreateCopyActivity.getContext(activity), R.string.request_failed);
    }
}
