// Stand-in for the host's image loader: shows the placeholder, then decodes the image at the URL on
// a background thread and shows it if the view still asks for that URL.
package com.yy.mobile.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.util.log.MLog;

import java.io.InputStream;
import java.net.URL;

public class ImageLoader {
    public static void loadImage(final String url, final ImageView view, ImageConfig config, int placeholder) {
        view.setImageResource(placeholder);
        view.setTag(url);
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                view.post(() -> {
                    if (bitmap != null && url.equals(view.getTag())) {
                        view.setImageBitmap(bitmap);
                    }
                });
            } catch (Exception e) {
                MLog.warn("ImageLoader", "load %s failed: %s", url, e);
            }
        }, "ImageLoader").start();
    }

    public static void loadImage(ImageView view, String url, int placeholder) {
        loadImage(url, view, ImageConfig.defaultImageConfig(), placeholder);
    }

    public static void loadImageResource(int resId, RecycleImageView view, ImageConfig config) {
        view.setImageResource(resId);
    }
}
