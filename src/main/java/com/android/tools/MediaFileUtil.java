/*
 * Helper for camera and gallery image files. getOutputMediaFileUri names a new jpg in a pingshifen
 * folder under the shared pictures directory. takePhoto hands that uri to the camera and returns
 * it, so the caller can read the photo once the result comes. choosePhoto asks for a picked image,
 * whose uri copyToMediaFile then copies into such a new file.
 */
package com.android.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.pingshifen.teacher.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Files for new photos, in the pictures folder of the shared storage. */
public class MediaFileUtil {

    /** A new image file's uri; the media type asked for is always MEDIA_TYPE_IMAGE. */
    public static Uri getOutputMediaFileUri(int type) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "pingshifen");
        dir.mkdirs();
        // The name comes from the current time in milliseconds, as IMG_ plus the millis plus .jpg;
        // the file itself is not created here.
        return Uri.fromFile(new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg"));
    }

    /** Asks the camera for a photo into a new file; returns that file's uri. */
    public static Uri takePhoto(Activity activity, int requestCode) {
        Uri uri = getOutputMediaFileUri(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full photo to this file instead of returning a
        // thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // When no camera app answers, the user is told, yet the uri is still returned although
            // nothing will be written to it.
            ToastHelper.showToast(activity, activity.getString(R.string.profile_camera_missing));
        }
        return uri;
    }

    /** Asks the gallery for a picture. */
    public static void choosePhoto(Activity activity, int requestCode) {
        // The picked image's uri comes back in the result's data, ready for copyToMediaFile.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
    }

    /** Copies a picked image (a content uri) into a new file, for upload. */
    public static File copyToMediaFile(Context context, Uri uri) throws IOException {
        // The target path comes from getOutputMediaFileUri, so copies land in the same pictures
        // folder.
        File file = new File(getOutputMediaFileUri(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE).getPath());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KiB chunks until read returns no more bytes; both streams close when the
            // try ends, even on failure, and any IOException goes to the caller.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
