/*
 * Returns the device's ANDROID_ID read from the system secure settings, with no caching or
 * fallback.
 */
package com.norvarel.framework.core.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Device code.
 */
public class DeviceUtil {
    /** The device's ANDROID_ID. */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
