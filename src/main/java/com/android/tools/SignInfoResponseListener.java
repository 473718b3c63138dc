/*
 * Handles the sign info reply on the sign screen: it closes the loading dialog, adds the returned
 * entries to the adapter and sets the title from the sign date and the counts. The pull-to-refresh
 * header is closed after every reply.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.TSignActivity;
import com.mellevia.study.data.model.SignInfoModel;

public class SignInfoResponseListener implements Response.Listener<String> {
    final TSignActivity activity;

    public SignInfoResponseListener(TSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleSignInfo(response);
    }

    public void handleSignInfo(String response) {
        LoadingDialog.dismiss();

        try {
            ApiResponse<SignInfoModel> body = new Gson().fromJson(response, new SignInfoResponseType(this).getType());
            if (body.getCode() == 0) {
                if (body.getServerTime() != 0) {
                    AppApplication.serverTime = body.getServerTime();
                }

                // In the title, the first number is the size of this reply's list and the second
                // is the adapter's count after the add. The form's timestamp is multiplied by
                // 1000L to give milliseconds for the date format, and the long literal keeps a
                // value such as 1,700,000,000 from overflowing int.
                TSignActivity.getAdapter(activity).addData(body.getData().getList());
                // title shows the sign date and signed/total count
                activity.setTitleText(DateFormats.dateFormat.format(TSignActivity.getSignForm(activity).getTimestamp() * 1000L) + "签到("
                        + body.getData().getList().size() + "/" + TSignActivity.getAdapter(activity).getCount() + ")");
            }
        } catch (Exception e) {
            // A parse failure is only logged; the adapter and the title keep their state.
            e.printStackTrace();
        } finally {
            // Runs on success, on a non-zero code and after an exception, so the refresh header
            // never stays open.
            TSignActivity.getPtrFrame(activity).refreshComplete();
        }
    }
}
