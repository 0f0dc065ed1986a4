// Stand-in for the host's image-loading options; the stand-in loader treats all options alike.
package com.yy.mobile.image;

public class ImageConfig {
    private static final ImageConfig DEFAULT = new ImageConfig();

    public static ImageConfig defaultImageConfig() {
        return DEFAULT;
    }

    public static ImageConfig fullImageConfig() {
        return DEFAULT;
    }
}
