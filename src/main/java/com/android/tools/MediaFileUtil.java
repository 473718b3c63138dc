package com.android.tools;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Files for new photos, in the pictures folder of the shared storage. */
public class MediaFileUtil {

    /** A new image file's uri; type 1 is the only one used (an image). */
    public static Uri getOutputMediaFileUri(int type) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "pingshifen");
        dir.mkdirs();
        return Uri.fromFile(new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg"));
    }

    /** Copies a picked image (a content uri) into a new file, for upload. */
    public static File copyToMediaFile(Context context, Uri uri) throws IOException {
        File file = new File(getOutputMediaFileUri(1).getPath());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
