/*
 * Shows the user's avatar enlarged. A ProgressDialog serves as a plain container whose content is
 * replaced by an avatar layout. The image loads asynchronously, and a touch on the image or
 * outside the dialog closes it.
 */
package com.android.tools;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.SUserInfoActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingshifen.teacher.R;

public class UserInfoAvatarClickListener implements View.OnClickListener {

    final SUserInfoActivity activity;

    public UserInfoAvatarClickListener(SUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final ProgressDialog progressDialog = DialogFactory.createProgressDialog(SUserInfoActivity.getContext(activity));
        progressDialog.show();

        View layout = View.inflate(SUserInfoActivity.getContext(activity), R.layout.dlg_avatar, null);
        ImageView img = (ImageView) layout.findViewById(R.id.img_avatar);
        // Called after show, once the dialog has built its own layout, so the avatar view replaces
        // that layout instead of being overwritten by it.
        progressDialog.setContentView(layout);

        ImageLoader.getInstance().displayImage(SUserInfoActivity.getUser(activity).getAvatarUrl(), img, AppApplication.getInstance().displayOptions);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        // A touch on the image itself also dismisses the dialog, through
        // AvatarDialogDismissListener.
        img.setOnTouchListener(new AvatarDialogDismissListener(this, progressDialog));
    }
}
