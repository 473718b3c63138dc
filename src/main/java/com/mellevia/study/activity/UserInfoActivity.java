/*
 * Shows the user's profile from the shared AppApplication.userInfo and lets the user change its
 * avatar, rank, group name and rank, and school. onCreate first draws the cached copy, then asks
 * the server for a fresh one. Every edit changes the shared model in place, then updateUserInfo
 * posts the whole model as JSON. The avatar path runs from takePhoto or choosePhoto, through
 * onActivityResult, to FileUploader, and its callback sends the update. The public static helpers
 * give outside code, such as the listeners built here, access to the private context, the update
 * call and the redraw.
 */
package com.mellevia.study.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.AvatarClickListener;
import com.android.tools.DialogFactory;
import com.android.tools.FileUploader;
import com.android.tools.ImageInfo;
import com.android.tools.GroupNameInputListener;
import com.android.tools.GroupRankInputListener;
import com.android.tools.LoadingDialog;
import com.android.tools.MediaFileUtil;
import com.android.tools.RankCancelListener;
import com.android.tools.RankChoiceDialogListener;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.tools.UserInfoCancelListener;
import com.android.tools.UserInfoErrorListener;
import com.android.tools.UserInfoOptionDialogListener;
import com.android.tools.UserInfoResponseListener3;
import com.android.tools.UserInfoUpdateErrorListener;
import com.android.tools.UserInfoUpdateResponseListener;
import com.android.tools.UserInfoUploadCallback;
import com.android.volley.Request.Method;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.SchoolModel;
import com.mellevia.study.data.model.UserInfoModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingshifen.teacher.R;

import java.io.File;
import java.io.IOException;

/**
 * The user's own profile: avatar (taken or picked, uploaded), rank, group name and rank, school and
 * the entry to teacher authentication. Each change is sent as the whole local copy.
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult tells apart: camera and gallery results lead to an
     * avatar upload, while a school result is applied directly.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    private static final int REQUEST_SCHOOL = 3;

    private Context context;
    /**
     * The tag under which RequestHelper and FileUploader file this screen's requests.
     */
    private final String className = UserInfoActivity.class.getName();
    private ImageView avatarView;
    /**
     * Set by takePhoto and read when the REQUEST_CAMERA result comes back, so a camera result is
     * only usable after takePhoto has run on this instance.
     */
    private Uri photoUri;

    public static Context getContext(UserInfoActivity activity) {
        return activity.context;
    }

    public static void notifyUpdate(UserInfoActivity activity, int requestCode) {
        activity.updateUserInfo(requestCode);
    }

    public static void refreshUserInfo(UserInfoActivity activity) {
        activity.showUserInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        context = this;
        setTitleText(getString(R.string.userinfo_title));
        avatarView = (ImageView) findViewById(R.id.img_user_avatar);
        // The cached copy is drawn before the fetch, so the screen has content while the GET is
        // pending.
        showUserInfo();
        loadUserInfo();
    }

    private void loadUserInfo() {
        // A GET with no parameters; the response and error listeners receive this activity to act
        // on the result.
        ApiRequest apiRequest = new ApiRequest(Method.GET, ApiUrls.USER_INFO, RequestParams.newParams(),
                new UserInfoResponseListener3(this), new UserInfoErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }

    /**
     * The requestCode goes to the update listener so it can tell which change caused the update;
     * the school change uses 10. The loading dialog is shown before the request is queued.
     */
    private void updateUserInfo(int requestCode) {
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        // The whole shared model is serialized, so any field changed locally before this call is
        // sent, not only the one just edited.
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.USER_UPDATE, new Gson().toJson(AppApplication.userInfo),
                new UserInfoUpdateResponseListener(this, requestCode), new UserInfoUpdateErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }

    private void showUserInfo() {
        UserInfoModel userInfo = AppApplication.userInfo;
        // With no cached copy nothing is drawn, and the views keep their layout defaults.
        if (userInfo == null) {
            return;
        }
        ImageLoader.getInstance().displayImage(userInfo.getAvatar(), avatarView, AppApplication.getInstance().displayOptions);
        // The listener keeps the model it is given, so it is renewed with each new copy.
        avatarView.setOnClickListener(new AvatarClickListener(this, userInfo));
        String[] ranks = getResources().getStringArray(R.array.userinfo_ranks);
        ((TextView) findViewById(R.id.txt_user_nickname)).setText(userInfo.getNickname());
        ((TextView) findViewById(R.id.txt_user_rank)).setText(userInfo.getRank() > 0 && userInfo.getRank() <= ranks.length ? ranks[userInfo.getRank() - 1] : "");
        ((TextView) findViewById(R.id.txt_user_group_name)).setText(userInfo.getGroupName());
        ((TextView) findViewById(R.id.txt_user_group_rank)).setText(userInfo.getGroupRank());
        ((TextView) findViewById(R.id.txt_user_school)).setText(userInfo.getSchool());
        ((TextView) findViewById(R.id.txt_user_email)).setText(TextUtils.isEmpty(userInfo.getEmail()) ? getString(R.string.userinfo_unauth) : userInfo.getEmail());
    }

    /**
     * The onXxxClick methods take a View, the signature Android needs for click handlers named in
     * a layout.
     */
    public void onAvatarRowClick(View v) {
        DialogFactory.create(context).setItems(R.array.profile_photo_options, new UserInfoOptionDialogListener(this))
                .setNegativeButton(R.string.cancel, new UserInfoCancelListener(this)).show();
    }

    public void onRankClick(View v) {
        DialogFactory.create(context).setTitle(R.string.userinfo_rank).setItems(R.array.userinfo_ranks, new RankChoiceDialogListener(this))
                .setNegativeButton(R.string.cancel, new RankCancelListener(this)).show();
    }

    public void onGroupNameClick(View v) {
        View view = View.inflate(context, R.layout.dlg_group_name, null);
        // The inflated input view is handed to GroupNameInputListener together with the OK button;
        // Cancel has no listener and only closes the dialog.
        DialogFactory.create(context).setTitle(R.string.userinfo_group_name).setView(view)
                .setPositiveButton(R.string.ok, new GroupNameInputListener(this, view)).setNegativeButton(R.string.cancel, null).show();
    }

    public void onGroupRankClick(View v) {
        View view = View.inflate(context, R.layout.dlg_group_rank, null);
        DialogFactory.create(context).setTitle(R.string.userinfo_group_rank).setView(view)
                .setPositiveButton(R.string.ok, new GroupRankInputListener(this, view)).setNegativeButton(R.string.cancel, null).show();
    }

    public void onSchoolClick(View v) {
        // The chosen school comes back through onActivityResult under REQUEST_SCHOOL.
        startActivityForResult(new Intent(context, SelectSchoolActivity.class), REQUEST_SCHOOL);
    }

    public void onAuthClick(View v) {
        startActivity(new Intent(context, UserAuthEmailActivity.class));
    }

    public void takePhoto() {
        photoUri = MediaFileUtil.takePhoto(this, REQUEST_CAMERA);
    }

    public void choosePhoto() {
        MediaFileUtil.choosePhoto(this, REQUEST_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped for all three request codes, before anything
        // reads the Intent data.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_SCHOOL) {
            // Expects a SchoolModel under the "school" extra. Only its name is stored in the
            // model, and the update is then sent with code 10.
            AppApplication.userInfo.setSchool(((SchoolModel) data.getSerializableExtra("school")).getName());
            notifyUpdate(this, 10);
            return;
        }
        File file;
        try {
            // A camera result is read from the file behind photoUri, while a gallery Uri is first
            // copied into a local file. If the copy throws IOException, the method returns quietly
            // with no dialog open.
            file = requestCode == REQUEST_CAMERA ? new File(photoUri.getPath()) : MediaFileUtil.copyToMediaFile(context, data.getData());
        } catch (IOException e) {
            return;
        }
        // The uploaded url goes to the avatar, then the callback sends the update.
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        // The same ImageInfo goes to both the uploader and the callback, which links the upload's
        // result to the avatar update.
        ImageInfo imageInfo = new ImageInfo();
        FileUploader.upload(file, imageInfo, new UserInfoUploadCallback(this, imageInfo), className);
    }
}
