package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.MoneyTakeAlipayActivity;
import com.mellevia.study.data.model.UserAmountModel;
import com.pingshifen.teacher.R;

/**
 * Handles the withdraw reply. Only a cleanly parsed reply with code 0 shows the success toast.
 */
class AlipayWithdrawResponseListener implements Response.Listener<String> {
    final AlipayWithdrawClickListener clickListener;

    AlipayWithdrawResponseListener(AlipayWithdrawClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed first, so the indicator closes on every reply, whether parsing succeeds or
        // not.
        LoadingDialog.dismiss();

        try {
            ApiResponse<UserAmountModel> result =
                    new Gson().fromJson(response,
                            new AlipayUserAmountTypeToken(this).getType());
            // Only code 0 is success. Another code that parses cleanly shows nothing.
            if (result.getCode() == 0) {
                // A user id of 0 leaves the stored application user id unchanged.
                if (result.getUserId() != 0) {
                    AppApplication.userId = result.getUserId();
                }

                ToastHelper.showLongToast(MoneyTakeAlipayActivity.getContext(clickListener.activity), "\u63d0\u73b0\u7533\u8bf7\u6210\u529f,\u6211\u4eec\u4f1a\u57281\u4e2a\u5de5\u4f5c\u65e5\u5185\u5ba1\u6838\u5e76\u6253\u6b3e,\u8bf7\u8010\u5fc3\u7b49\u5f85,\u8c22\u8c22");
                // This flag decides between closing the screen and navigating to the target.
                if (ApiUrls.closeOnSuccess) {
                    clickListener.activity.finish();
                } else {
                    ApiUrls.navigate(clickListener.activity, NavigationKeys.TARGET, NavigationKeys.EXTRA, true);
                }
            }
        } catch (Exception e) {
            // If the user-amount parse throws, the body is parsed again as a string reply and its
            // data is toasted; a body that is no reply at all shows the request-failed message.
            e.printStackTrace();

            try {
                ApiResponse<String> result =
                        new Gson().fromJson(response,
                                new AlipayStringTypeToken(this).getType());
                ToastHelper.showToast(MoneyTakeAlipayActivity.getContext(clickListener.activity), result.getData());
            } catch (Exception notReply) {
                ToastHelper.showToast(MoneyTakeAlipayActivity.getContext(clickListener.activity), R.string.request_failed);
            }
        }
    }
}
