package com.yy.mobile.router.service;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.service.PathReplaceService;

/**
 * Turns an app link such as "yymobile://Follow/Home" into its route path "/Follow/Home"; a plain
 * path or another link stays as it is.
 */
public class PathReplaceServiceImpl implements PathReplaceService {
    @Override
    public void init(Context context) {
    }

    @Override
    public String forString(String path) {
        return path.startsWith("/") ? path : forUri(Uri.parse(path)).getPath();
    }

    @Override
    public Uri forUri(Uri uri) {
        // A link with another scheme, or with no host, is returned unchanged.
        if (!"yymobile".equals(uri.getScheme()) || uri.getHost() == null) {
            return uri;
        }
        return uri.buildUpon().scheme(null).authority(null).path("/" + uri.getHost() + uri.getPath()).build();
    }
}
