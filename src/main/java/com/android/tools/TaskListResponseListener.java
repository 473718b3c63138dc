/*
 * Parses the task list reply and fills the task screen's adapter, putting the configured invite
 * entry first when it is enabled; the refresh header is closed after every reply.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.activity.TaskActivity;
import com.mellevia.study.data.model.TaskListModel;

import java.util.ArrayList;
import java.util.List;

public class TaskListResponseListener implements Response.Listener<String> {

    final TaskActivity activity;

    public TaskListResponseListener(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleTaskList(response);
    }

    public void handleTaskList(String response) {
        try {
            ApiResponse<List<TaskListModel>> body = new Gson().fromJson(response, new TaskListResponseType(this).getType());
            if (body.getCode() == 0) {
                List<TaskListModel> data = body.getData();
                // A missing list becomes an empty one, so the invite entry can still be inserted
                // and the adapter never gets null on success.
                if (data == null) {
                    data = new ArrayList<>();
                }
                // the invite task entry goes first when enabled
                if (ApiUrls.showInviteItem && ApiUrls.inviteTaskItem != null) {
                    // Index 0 places the entry above the server's tasks; with two tasks returned,
                    // the adapter ends up with three.
                    data.add(0, ApiUrls.inviteTaskItem);
                }
                TaskActivity.getAdapter(activity).setData(data);
            }
        } catch (Exception e) {
            // On a parse failure the adapter gets null data, as in TaskErrorListener.
            e.printStackTrace();
            TaskActivity.getAdapter(activity).setData(null);
        }
        // This call sits outside the try, so it also runs after a non-zero code or an exception.
        TaskActivity.getPtrFrame(activity).refreshComplete();
    }
}
