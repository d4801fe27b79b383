package com.norvarel.framework.core.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Device code.
 */
public class d {
    /** The device's ANDROID_ID. */
    public static String a(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
