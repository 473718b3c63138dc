/*
 * Shows the profile of the OwnerModel passed as "owner_info". The nickname serves as both the
 * title and the body text. The avatar is loaded by Universal Image Loader with the application's
 * shared display options, and a tap on it goes to a listener built with this activity. The static
 * getters expose the context and the model to code that holds the activity.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.tools.UserInfoAvatarClickListener;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.OwnerModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingshifen.teacher.R;

/** A group member's profile ("owner_info"): avatar, enlarged on a tap, and nickname. */
public class SUserInfoActivity extends BaseActivity {

    private Context context;
    private OwnerModel user;

    public static Context getContext(SUserInfoActivity activity) {
        return activity.context;
    }

    public static OwnerModel getUser(SUserInfoActivity activity) {
        return activity.user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_user_info);
        context = this;
        // This extra must be present, because the next line calls getNickname on it without a
        // check.
        user = (OwnerModel) getIntent().getSerializableExtra("owner_info");
        setTitleText(user.getNickname());
        ImageView avatar = (ImageView) findViewById(R.id.img_user_avatar);
        ImageLoader.getInstance().displayImage(user.getAvatarUrl(), avatar, AppApplication.getInstance().displayOptions);
        avatar.setOnClickListener(new UserInfoAvatarClickListener(this));
        ((TextView) findViewById(R.id.txt_user_nickname)).setText(user.getNickname());
    }
}
