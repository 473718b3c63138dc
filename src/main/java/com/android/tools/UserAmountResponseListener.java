/*
 * Parses the user amount reply for the task screen and, on code 0, stores the amount on the
 * activity before redrawing the amount view.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.activity.TaskActivity;
import com.mellevia.study.data.model.UserAmountModel;

public class UserAmountResponseListener implements Response.Listener<String> {

    final TaskActivity activity;

    public UserAmountResponseListener(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleUserAmount(response);
    }

    public void handleUserAmount(String response) {
        try {
            ApiResponse<UserAmountModel> body = new Gson().fromJson(response, new UserAmountResponseType(this).getType());
            if (body.getCode() == 0) {
                // Unlike most handlers here, this one neither closes the loading dialog nor
                // records the server time; a failed parse changes nothing.
                TaskActivity.setAmountInfo(activity, body.getData());
                TaskActivity.refreshAmountView(activity);
            }
        } catch (Exception e) {
            // An unreadable reply is dropped; the screen keeps what it shows.
        }
    }
}
