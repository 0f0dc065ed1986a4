// Stand-in for the host's image helpers: a file is an image when its bounds decode.
package com.yy.mobile.ui.utils;

import android.graphics.BitmapFactory;

import java.io.File;

public class YYImageUtils {
    public static boolean isImage(File file) {
        return file != null && isImage(file.getPath());
    }

    public static boolean isImage(String path) {
        if (path == null || !new File(path).isFile()) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }
}
