/*
 * Opens the user info screen for a tapped member row, passing the row's owner model in the intent.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.SUserInfoActivity;
import com.mellevia.study.activity.TUsersActivity;
import com.mellevia.study.data.model.OwnerModel;

public class UsersItemClickListener implements AdapterView.OnItemClickListener {
    final TUsersActivity activity;

    public UsersItemClickListener(TUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OwnerModel item = (OwnerModel) parent.getAdapter().getItem(position);

        Intent intent = new Intent(TUsersActivity.getContext(activity), SUserInfoActivity.class);
        // The user info screen reads the member under "owner_info".
        intent.putExtra("owner_info", item);
        // Started from the context the activity exposes rather than from the activity itself.
        TUsersActivity.getContext(activity).startActivity(intent);
    }
}
