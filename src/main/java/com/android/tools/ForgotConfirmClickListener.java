/*
 * Confirm handler for the forgot-password dialog. It closes the dialog, shows a wait dialog and
 * posts the user's phone number to the forgot-password URL, leaving the reply to
 * ForgotResponseListener and ForgotErrorListener.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.android.volley.Request;
import com.mellevia.study.activity.ForgotActivity;
import com.pingshifen.teacher.R;

import java.util.Map;

public class ForgotConfirmClickListener implements DialogInterface.OnClickListener{
    final ForgotActivity activity;

    public ForgotConfirmClickListener(ForgotActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        LoadingDialog.show(ForgotActivity.getContext(activity), R.string.dialog_wait_ing);
        // The phone number is sent under the key "pn".
        Map<String, String> params = RequestParams.newParams();
        params.put("pn", ForgotActivity.getUserInfo(activity).getPhone());
        ApiRequest request = new ApiRequest(Request.Method.POST, ApiUrls.FORGOT_PASSWORD, params, new ForgotResponseListener(this), new ForgotErrorListener(this), true);
        RequestHelper.addRequest(request, ForgotActivity.getRequestTag(activity));
    }
}
