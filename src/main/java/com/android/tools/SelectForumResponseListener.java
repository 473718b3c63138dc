/*
 * Loads the whole forum list in one reply, with no paging. A zero code replaces the adapter's data
 * and updates the global server flag when the reply's flag is nonzero.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.SelectForumActivity;
import com.mellevia.study.data.model.ForumModel;

import java.util.List;

public class SelectForumResponseListener implements Response.Listener<String> {

    final SelectForumActivity activity;

    public SelectForumResponseListener(SelectForumActivity activity) {
        this.activity = activity;
    }

    public void handleForumResponse(String response) {
        try {
            ApiResponse<List<ForumModel>> reply = new Gson().fromJson(response, new SelectForumTypeToken(this).getType());
            // A nonzero code changes nothing, so the list already shown stays.
            if (reply.getCode() == 0) {
                if (reply.getServerFlag() != 0) {
                    AppApplication.serverFlag = reply.getServerFlag();
                }

                SelectForumActivity.getAdapter(activity).setData(reply.getData());
            }
        } catch (Exception e) {
            // Parse errors, including a null reply from empty input, pass null to the adapter.
            SelectForumActivity.getAdapter(activity).setData(null);
        }
    }

    @Override
    public void onResponse(String response) {
        handleForumResponse(response);
    }
}
