/*
 * Reports the game activity's permission results only by logging each denied entry; nothing is
 * retried and no caller is told.
 */
package com.quaveza.gcenter.sdk.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.norvarel.platform.log.PlatformLog;

/**
 * Permission results of the game's activity.
 */
public class PermissionUtil {
    private static final String TAG = "GCenterSdkLog-permission";

    /** Logs each denied permission; nothing more happens. */
    public static void handleResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Walks grantResults and reads permissions at the same index, so it relies on the two
        // arrays being parallel; an empty grantResults logs nothing.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                PlatformLog.info(TAG, "denied " + permissions[i] + " (request " + requestCode + ")");
            }
        }
    }
}
