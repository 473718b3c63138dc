/*
 * Parses the member list reply. On code 0 it records the server time, gives the adapter the
 * members and puts the adapter's count in the screen title; a parse failure gives the adapter null
 * data.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.TUsersActivity;
import com.mellevia.study.data.model.OwnerModel;

import java.util.List;

public class UsersResponseListener implements Response.Listener<String> {
    final TUsersActivity activity;

    public UsersResponseListener(TUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleUsers(response);
    }

    public void handleUsers(String response) {
        try {
            ApiResponse<List<OwnerModel>> body = new Gson().fromJson(response, new UsersResponseType(this).getType());
            if (body.getCode() == 0) {
                if (body.getServerTime() != 0) {
                    AppApplication.serverTime = body.getServerTime();
                }
                TUsersActivity.getAdapter(activity).setData(body.getData());
                // The count comes from the adapter after setData, so with three members the title
                // ends in (3).
                activity.setTitleText("群组成员(" + TUsersActivity.getAdapter(activity).getCount() + ")");
            }
        } catch (Exception e) {
            TUsersActivity.getAdapter(activity).setData(null);
        } finally {
            // The finally block closes the refresh header on success, on a non-zero code and after
            // an exception.
            TUsersActivity.getPtrFrame(activity).refreshComplete();
        }
    }
}
