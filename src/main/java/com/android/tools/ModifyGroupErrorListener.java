package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.ModifyGroupActivity;
import com.pingshifen.teacher.R;

public class ModifyGroupErrorListener implements Response.ErrorListener {
    final ModifyGroupActivity activity;
    public ModifyGroupErrorListener(ModifyGroupActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed group update closes the wait dialog and tells the user so; the activity stays open.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LoadingDialog.dismiss();
        ToastHelper.showToast(ModifyGroupActivity.getContext(activity), R.string.request_failed);
    }
}
