/*
 * Handles the confirm button of the group name dialog. It reads the text field from the inflated
 * dialog view and rejects an empty name with an error toast. Otherwise it stores the name on the
 * shared AppApplication.userInfo and calls notifyUpdate with 10.
 */
package com.android.tools;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.UserInfoActivity;
import com.pingshifen.teacher.R;

public class GroupNameInputListener implements DialogInterface.OnClickListener {

    final UserInfoActivity activity;
    final View view;
    
    public GroupNameInputListener(UserInfoActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        
        // The held view must be the inflated dialog content, or this lookup finds no field.
        EditText edtGroup = (EditText)view.findViewById(R.id.input_generate_group_name);
        // Not trimmed: a name made of one space passes the emptiness check and is stored.
        String groupName = edtGroup.getText().toString();
        if (TextUtils.isEmpty(groupName)) {
            ToastHelper.showToast(UserInfoActivity.getContext(activity), R.string.userinfo_error);
        } else {
            AppApplication.userInfo.setGroupName(groupName);
            
            UserInfoActivity.notifyUpdate(activity, 10);
        }
    }

}
