package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.PaperMoreActivity;
import com.pingshifen.teacher.R;

/**
 * A failed toggle request closes the wait dialog and turns the switch back, as a refused one does.
 */
public class PaperMoreErrorListener implements Response.ErrorListener {
    final PaperMoreActivity activity;

    public PaperMoreErrorListener(PaperMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LoadingDialog.dismiss();
        PaperMoreActivity.getToggleSwitch(activity).setChecked(!PaperMoreActivity.getToggleSwitch(activity).isChecked());
        ToastHelper.showToast(PaperMoreActivity.getContext(activity), R.string.request_failed);
    }
}
