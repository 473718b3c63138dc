/*
 * On a dialog click, closes the dialog, shows a wait indicator and posts the activity's request
 * parameters as JSON to the withdraw URL. The reply goes to PhoneWithdrawResponseListener and any
 * failure to PhoneWithdrawErrorListener. Both reach the activity through this listener's field and
 * close the indicator.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.android.volley.Request.Method;
import com.google.gson.Gson;
import com.mellevia.study.activity.MoneyTakePhoneActivity;
import com.pingshifen.teacher.R;

public class PhoneWithdrawClickListener implements DialogInterface.OnClickListener {
    final MoneyTakePhoneActivity activity;

    public PhoneWithdrawClickListener(MoneyTakePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        LoadingDialog.show(MoneyTakePhoneActivity.getContext(activity), R.string.dialog_wait_ing);
        ApiRequest request =
                new ApiRequest(Method.POST, UrlBuilder.build(ApiUrls.WITHDRAW, UrlBuilder.getSign()), new Gson().toJson(MoneyTakePhoneActivity.getRequestParams(activity)),
                        new PhoneWithdrawResponseListener(this),
                        new PhoneWithdrawErrorListener(this), true);

        // The request is queued under the activity's request tag, not a tag of its own.
        RequestHelper.addRequest(request, MoneyTakePhoneActivity.getRequestTag(activity));
    }
}
