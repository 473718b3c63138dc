/*
 * Shows the user's avatar enlarged when the attached view is clicked. The click builds a progress
 * dialog from the activity's context, swaps its content for the dlg_avatar layout, and loads the
 * held model's avatar URL into that layout's image through the shared image loader with the
 * application's display options. A touch listener on the image then closes the dialog.
 */
package com.android.tools;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.UserInfoActivity;
import com.mellevia.study.data.model.UserInfoModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingshifen.teacher.R;

public class AvatarClickListener implements View.OnClickListener {

    final UserInfoActivity activity;
    final UserInfoModel userInfo;
    
    public AvatarClickListener(UserInfoActivity activity, UserInfoModel userInfo) {
        this.activity = activity;
        this.userInfo = userInfo;
    }

    @Override
    public void onClick(View v) {
        
        final ProgressDialog dialog = DialogFactory.createProgressDialog(UserInfoActivity.getContext(activity));
        dialog.show();
        
        View contentView = View.inflate(UserInfoActivity.getContext(activity), R.layout.dlg_avatar, null);
        ImageView imgAvatar = (ImageView)contentView.findViewById(R.id.img_avatar);
        
        // Set after show(), so the inflated layout replaces what the progress dialog first drew.
        // The image loads into a view that is already inside the dialog.
        dialog.setContentView(contentView);
        ImageLoader.getInstance().displayImage(userInfo.getAvatar(), imgAvatar, AppApplication.getInstance().displayOptions);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Any touch on the enlarged image closes the dialog, as do back and taps outside, which
        // are allowed just above.
        imgAvatar.setOnTouchListener(new AvatarTouchDismissListener(this, dialog));
    }

}
