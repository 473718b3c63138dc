/*
 * Takes or picks a photo, shows it and uploads it, then submits the authentication details.
 * onPhotoClick offers the options, and PhotoDialogClickListener calls takePhoto or choosePhoto.
 * onActivityResult turns the result into a file, displays it through the image loader and hands it
 * to FileUploader with a fresh ImageInfo and PhotoUploadCallback. onSubmitClick later posts
 * userInfo as JSON.
 */
package com.mellevia.study.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrls;
import com.android.tools.DialogFactory;
import com.android.tools.FileUploader;
import com.android.tools.ImageInfo;
import com.android.tools.LoadingDialog;
import com.android.tools.MediaFileUtil;
import com.android.tools.PhotoDialogClickListener;
import com.android.tools.PhotoSubmitErrorListener;
import com.android.tools.PhotoSubmitResponseListener;
import com.android.tools.PhotoUploadCallback;
import com.android.tools.RequestHelper;
import com.android.volley.Request.Method;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.UserInfoModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.pingshifen.teacher.R;

import java.io.File;
import java.io.IOException;

/**
 * Teacher authentication, step 3: a photo of the teacher's card, taken or picked, shown and
 * uploaded at once; submitting sends "user_info" with the uploaded photo's url.
 */
public class UserAuthPhotoActivity extends BaseActivity {

    /**
     * Request codes that tell camera results apart from gallery results in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;

    private Context context;
    private final String className = UserAuthPhotoActivity.class.getName();
    private UserInfoModel userInfo;
    private ImageView photoView;
    /**
     * Set by takePhoto before the camera opens, and read only for camera results.
     */
    private Uri photoUri;
    private File photoFile;

    public static Context getContext(UserAuthPhotoActivity activity) {
        return activity.context;
    }

    /** The authentication details that take the uploaded photo's url. */
    public static UserInfoModel getUserInfo(UserAuthPhotoActivity activity) {
        return activity.userInfo;
    }

    public static View getPhotoView(UserAuthPhotoActivity activity) {
        return activity.photoView;
    }

    public static File getPhotoFile(UserAuthPhotoActivity activity) {
        return activity.photoFile;
    }

    /** Drops the shown photo from the image loader's memory cache (its file is deleted next). */
    public static void clearCachedPhoto(UserAuthPhotoActivity activity) {
        // The cache key is the file uri string, built exactly as in onActivityResult, so it finds
        // the entries displayImage stored under that uri.
        MemoryCacheUtils.removeFromCache(Uri.fromFile(activity.photoFile).toString(), ImageLoader.getInstance().getMemoryCache());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_auth_photo);
        context = this;
        setTitleText(getString(R.string.userinfo_auth));
        userInfo = (UserInfoModel) getIntent().getSerializableExtra("user_info");
        photoView = (ImageView) findViewById(R.id.img_auth_photo);
    }

    public void onPhotoClick(View v) {
        DialogFactory.create(context).setItems(R.array.profile_photo_options, new PhotoDialogClickListener(this)).show();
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
        // A cancelled or failed pick returns here, leaving any earlier photoFile as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            // Camera results use the file behind photoUri, while gallery results are copied into a
            // media file from the returned uri.
            photoFile = requestCode == REQUEST_CAMERA ? new File(photoUri.getPath()) : MediaFileUtil.copyToMediaFile(context, data.getData());
        } catch (IOException e) {
            // A failed copy ends the step quietly: nothing is shown or uploaded.
            return;
        }
        ImageLoader.getInstance().displayImage(Uri.fromFile(photoFile).toString(), photoView, AppApplication.getInstance().displayOptions);
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        ImageInfo imageInfo = new ImageInfo();
        // The upload is tagged with the class name like the other requests, and the callback gets
        // the same ImageInfo that was passed to the upload.
        FileUploader.upload(photoFile, imageInfo, new PhotoUploadCallback(this, imageInfo), className);
    }

    public void onSubmitClick(View v) {
        LoadingDialog.show(context, R.string.dialog_wait_ing);
        // The body is the Gson JSON of userInfo as it stands at the click, so the photo url is in
        // it only once the upload callback has stored it.
        ApiRequest apiRequest = new ApiRequest(Method.POST, ApiUrls.USER_AUTH_PHOTO, new Gson().toJson(userInfo),
                new PhotoSubmitResponseListener(this), new PhotoSubmitErrorListener(this), true);
        RequestHelper.addRequest(apiRequest, className);
    }
}
