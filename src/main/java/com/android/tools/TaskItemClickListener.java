/*
 * Opens the screen for a tapped task. Invite tasks go to the invite detail screen and every other
 * type goes to the task detail screen, each receiving the tapped model under the key data.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.TaskActivity;
import com.mellevia.study.activity.TaskDetailActivity;
import com.mellevia.study.activity.TaskInviteDetailActivity;
import com.mellevia.study.data.model.TaskListModel;

public class TaskItemClickListener implements AdapterView.OnItemClickListener {
    final TaskActivity activity;

    public TaskItemClickListener(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the adapter by position, which assumes every row holds a
        // TaskListModel; the invite entry that TaskListResponseListener inserts is one too.
        TaskListModel model = (TaskListModel) parent.getAdapter().getItem(position);
        // type -10 opens the invite task screen
        if (model.getTask().getType() == -10) {
            Intent intent = new Intent(TaskActivity.getContext(activity), TaskInviteDetailActivity.class);
            intent.putExtra("data", model);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(TaskActivity.getContext(activity), TaskDetailActivity.class);
            intent.putExtra("data", model);
            activity.startActivity(intent);
        }
    }
}
