/*
 * Error side of the request built in PhoneWithdrawClickListener. It reaches the activity only
 * through that listener's activity field, so it needs the click listener that created it.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.MoneyTakePhoneActivity;
import com.pingshifen.teacher.R;

/**
 * A failed withdraw request closes the wait indicator and tells the user so.
 */
class PhoneWithdrawErrorListener implements Response.ErrorListener {
    final PhoneWithdrawClickListener clickListener;

    PhoneWithdrawErrorListener(PhoneWithdrawClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The response listener also dismisses first, so the indicator shown in the click step
        // closes whichever way the request ends.
        LoadingDialog.dismiss();
        ToastHelper.showToast(MoneyTakePhoneActivity.getContext(clickListener.activity), R.string.request_failed);
    }
}
