package com.inno.innosdk.pb;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/** Stand-in for the Inno anti-fraud SDK: device identifiers made from ANDROID_ID, the same on each call. */
public class InnoMain {

    /** The device token sent as "tk". */
    public static String loadInfo(Context context) {
        return id(context, "tk:").replace("-", "");
    }

    /** The device id sent as "tuid". */
    public static String loadTuid(Context context) {
        return id(context, "tuid:");
    }

    private static String id(Context context, String kind) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return UUID.nameUUIDFromBytes((kind + androidId).getBytes()).toString();
    }
}
