/*
 * A long press on a member row opens a progress dialog whose content is replaced by a layout
 * showing that member's avatar, loaded by the image loader with the application's display options.
 * The dialog closes on back, on a touch outside it or, through AvatarDismissTouchListener, on a
 * touch on the image.
 */
package com.android.tools;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.TUsersActivity;
import com.mellevia.study.data.model.OwnerModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingshifen.teacher.R;

public class UserAvatarLongClickListener implements AdapterView.OnItemLongClickListener {
    final TUsersActivity activity;

    public UserAvatarLongClickListener(TUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        OwnerModel model = (OwnerModel) parent.getAdapter().getItem(position);

        ProgressDialog dialog = DialogFactory.createProgressDialog(TUsersActivity.getContext(activity));
        dialog.show();

        View avatarView = View.inflate(TUsersActivity.getContext(activity), R.layout.dlg_avatar, null);
        ImageView avatarImg = (ImageView) avatarView.findViewById(R.id.img_avatar);

        // Called after show, so the progress dialog's own layout, installed when it is first
        // shown, is already in place and gets replaced by the avatar view.
        dialog.setContentView(avatarView);

        ImageLoader.getInstance().displayImage(model.getAvatarUrl(), avatarImg,
                AppApplication.getInstance().displayOptions);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        avatarImg.setOnTouchListener(new AvatarDismissTouchListener(this, dialog));

        // Returning true consumes the long press, so no item click follows.
        return true;
    }
}
