/*
 * Parses the appeal record reply for AppealRecordView and pushes the list into that view's
 * adapter, reaching the view's package-private fields directly.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.data.model.AppealRecordModel;

import java.util.List;

/** Fills the appeal record list; a failed reply leaves it as it was. */
class AppealRecordResponseListener implements Response.Listener<String> {
    final AppealRecordView recordView;

    AppealRecordResponseListener(AppealRecordView recordView) {
        this.recordView = recordView;
    }

    @Override
    public void onResponse(String json) {
        try {
            ApiResponse<List<AppealRecordModel>> response = new Gson().fromJson(json, new AppealRecordListType(this).getType());
            if (response.getCode() == 0) {
                // A nonzero code keeps the current rows.
                this.recordView.adapter.setData(response.getData());
            }
        } catch (Exception e) {
            // A reply that cannot be parsed passes null to the adapter.
            this.recordView.adapter.setData(null);
        }
        // Runs on every path, so the header always closes.
        this.recordView.refreshLayout.refreshComplete();
    }
}
