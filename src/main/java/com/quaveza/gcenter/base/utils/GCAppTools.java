/*
 * Reads the running app's version code, version name, package name and manifest meta-data through
 * the PackageManager. The version and meta-data lookups catch any exception and answer 0 or an
 * empty string instead of throwing.
 */
package com.quaveza.gcenter.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * App info helpers. Without a context or package info they answer 0 or "".
 */
public class GCAppTools {

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // A null PackageInfo, whether from a null context or a failed lookup, gives 0.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    /** The manifest meta-data value as text ("true" for a boolean true); "" when absent. */
    public static String getMetaData(Context context, String key) {
        try {
            Bundle data = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = data == null ? null : data.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (Exception e) {
            // A null context also ends here, because context.getPackageManager() throws
            // NullPointerException inside the try, so a failed lookup and a missing key both give
            // "".
            return "";
        }
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic PackageInfo; a NullPointerException from a null
            // context is caught and turned into null, the same as NameNotFoundException.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
