/*
 * Gson type token for a reply whose data is a list of task list models, used by
 * TaskListResponseListener.
 */
package com.android.tools;

import com.google.gson.reflect.TypeToken;
import com.mellevia.study.data.model.TaskListModel;

import java.util.List;

class TaskListResponseType extends TypeToken<ApiResponse<List<TaskListModel>>> {
    final TaskListResponseListener listener;

    TaskListResponseType(TaskListResponseListener listener) {
        this.listener = listener;
    }
}
