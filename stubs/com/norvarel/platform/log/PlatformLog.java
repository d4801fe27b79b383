package com.norvarel.platform.log;

import android.util.Log;

/** Stand-in for the maker's platform library: its log, written to android.util.Log. */
public class PlatformLog {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
