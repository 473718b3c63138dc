/*
 * Shows the invite task's title and description together with the user's own invite code, whose
 * long press goes to InviteAvatarLongClickListener. A button opens InviteDetailsActivity.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.tools.InviteAvatarLongClickListener;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.TaskListModel;
import com.pingshifen.teacher.R;

/** The invite task ("data", type -10): the user's invite code, copied by a long press. */
public class TaskInviteDetailActivity extends BaseActivity {

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_invite_detail);
        context = this;
        // The "data" extra must be present, because its task supplies both the title and the
        // description.
        TaskListModel detail = (TaskListModel) getIntent().getSerializableExtra("data");
        setTitleText(detail.getTask().getTitle());
        ((TextView) findViewById(R.id.task_detail_description)).setText(detail.getTask().getDescription());
        TextView codeView = (TextView) findViewById(R.id.invite_code);
        // Unlike TaskActivity.refreshUserInfoView, there is no null check here:
        // AppApplication.userInfo must already be held when this screen opens.
        codeView.setText(AppApplication.userInfo.getInviteCode());
        codeView.setOnLongClickListener(new InviteAvatarLongClickListener(this));
    }

    public void onInviteDetailsClick(View v) {
        startActivity(new Intent(context, InviteDetailsActivity.class));
    }
}
