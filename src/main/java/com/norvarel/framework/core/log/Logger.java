package com.norvarel.framework.core.log;

import android.util.Log;

import com.norvarel.framework.core.common.App;

/**
 * Framework log: log() only in debug mode (App.setDebug(true)), logError() always.
 */
public class Logger {
    private static final String TAG = "framework";

    public static void log(String msg) {
        if (App.isDebug()) {
            Log.d(TAG, msg);
        }
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }
}
