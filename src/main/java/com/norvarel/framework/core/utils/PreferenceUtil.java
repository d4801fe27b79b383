/*
 * Reads and writes strings in one private SharedPreferences file shared by all callers; each call
 * looks the file up again through the given context.
 */
package com.norvarel.framework.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings kept in one SharedPreferences file.
 */
public class PreferenceUtil {
    private static final String FILE = "norvarel_framework";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a failed write
        // is not reported to the caller.
        sp(context).edit().putString(key, value).apply();
    }
}
