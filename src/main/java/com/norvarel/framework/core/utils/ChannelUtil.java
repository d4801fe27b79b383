/*
 * Reads the channel label from the app's manifest meta-data; a missing package, meta-data bundle
 * or entry gives an empty string, never null.
 */
package com.norvarel.framework.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Channel of the app.
 */
public class ChannelUtil {
    /** The manifest meta-data ODAO_CHANNEL, "" when absent. */
    public static String getChannel(Context context) {
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A non-string meta-data value, such as a number, is turned into text by
            // String.valueOf.
            Object channel = meta == null ? null : meta.get("ODAO_CHANNEL");
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
