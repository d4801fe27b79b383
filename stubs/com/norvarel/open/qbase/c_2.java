package com.norvarel.open.qbase;

import android.app.Application;

/** Stand-in for the maker's qbase library: its start-up, keeping the debug flag and the application. */
public class c_2 {
    static boolean debug;
    static Application application;

    public static void a(boolean isDebug) {
        debug = isDebug;
    }

    public static void a(Application app) {
        application = app;
    }
}
