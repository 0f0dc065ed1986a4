// Stand-in for the host's file helpers: temporary files in the cache folder, paths of picked images.
package com.yy.mobile.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class YYFileUtils {
    public static File getTempFile(Context context, String name) {
        return new File(context.getCacheDir(), name);
    }

    /** A file URI's path, or the image's file path that the media provider keeps for a content URI. */
    public static String getImageFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
