package com.android.tools;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.UserInfoActivity;
import com.pingshifen.teacher.R;

public class GroupRankInputListener implements DialogInterface.OnClickListener {

    final UserInfoActivity activity;
    final View view;
    
    public GroupRankInputListener(UserInfoActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        
        // The view must be the inflated dialog content.
        EditText edtGroup = (EditText)view.findViewById(R.id.input_generate_group_rank);
        // Not trimmed, so a rank of only spaces passes TextUtils.isEmpty and is stored as given.
        String groupRank = edtGroup.getText().toString();

        if (TextUtils.isEmpty(groupRank)) {
            ToastHelper.showToast(UserInfoActivity.getContext(activity), R.string.userinfo_error);
        } else {
            // Written to the shared user info before notifyUpdate is called with 10, so the new
            // rank is already in place by then.
            AppApplication.userInfo.setGroupRank(groupRank);
            UserInfoActivity.notifyUpdate(activity, 10);
        }
    }

}
