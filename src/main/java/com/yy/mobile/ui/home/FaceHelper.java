package com.yy.mobile.ui.home;

import android.text.TextUtils;

import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;

/**
 * Loads a user's avatar: the image at its URL, or the default portrait when there is none.
 */
public class FaceHelper {
    public static void loadFace(String url, int index, FaceHelperFactory.FaceType type, RecycleImageView view,
                                ImageConfig config, int defaultRes) {
        // TextUtils.isEmpty covers both null and "", so either shows defaultRes without calling
        // the loader.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(defaultRes);
        } else {
            ImageLoader.loadImage(url, view, config, defaultRes);
        }
    }
}
