package com.norvarel.platform.log;

import android.util.Log;

/** Stand-in for the maker's platform library: its logger, written to android.util.Log. */
public class PlatformLogger {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
