package com.quaveza.gcenter.base.utils;

import android.net.Uri;

/**
 * Query parameters of a URL.
 */
public class GCQueryUtils {

    private final Uri uri;

    private GCQueryUtils(String url) {
        uri = Uri.parse(url == null ? "" : url);
    }

    public static GCQueryUtils parse(String url) {
        return new GCQueryUtils(url);
    }

    /** The first value of the parameter, decoded; null when absent. */
    public String getParam(String name) {
        return uri.isHierarchical() ? uri.getQueryParameter(name) : null;
    }
}
