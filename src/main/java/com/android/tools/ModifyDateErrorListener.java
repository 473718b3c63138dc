package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.ModifyDateActivity;
import com.pingshifen.teacher.R;

public class ModifyDateErrorListener implements Response.ErrorListener {
    final ModifyDateActivity activity;
    public ModifyDateErrorListener(ModifyDateActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed date change closes the wait dialog and tells the user; the activity stays open.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LoadingDialog.dismiss();
        ToastHelper.showToast(ModifyDateActivity.getContext(activity), R.string.request_failed);
    }
}
