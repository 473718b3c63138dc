/*
 * Handles the owners reply on the sign screen. On code 0 it stores the server time, gives the
 * adapter the returned owners and then asks the activity to load owners for the sign form's group
 * id.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.TSignActivity;
import com.mellevia.study.data.model.OwnerModel;

import java.util.List;

public class SignOwnersResponseListener implements Response.Listener<String> {
    final TSignActivity activity;

    public SignOwnersResponseListener(TSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleOwners(response);
    }

    public void handleOwners(String response) {
        try {
            ApiResponse<List<OwnerModel>> body = new Gson().fromJson(response, new OwnersResponseType(this).getType());
            if (body.getCode() == 0) {
                if (body.getServerTime() != 0) {
                    AppApplication.serverTime = body.getServerTime();
                }

                // A code-0 reply without a data field passes null here.
                TSignActivity.getAdapter(activity).setData(body.getData());

                TSignActivity.loadOwners(activity, TSignActivity.getSignForm(activity).getGroupId());
            }
        } catch (Exception e) {
            // A parse failure gives the adapter null data, the same outcome as
            // OwnersErrorListener.
            TSignActivity.getAdapter(activity).setData(null);
        }
    }
}
