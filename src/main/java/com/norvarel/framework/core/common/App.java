package com.norvarel.framework.core.common;

import android.content.Context;

/**
 * Holds the application context, set by the earliest start call (attachBaseContext or onCreate).
 */
public class App {
    private static Context context;
    private static boolean debug;

    /** Keeps the application context when the given context has one, else the context itself. */
    public static void init(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
    }

    public static Context getContext() {
        return context;
    }

    /** Turns debug logging (Logger.log) on or off. */
    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
