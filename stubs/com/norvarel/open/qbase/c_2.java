package com.norvarel.open.qbase;

import android.app.Application;

/** Stand-in for the maker's qbase library: its start-up, which this app hands its debug flag and application. */
public class c_2 {

    public static void a(boolean isDebug) {
    }

    public static void a(Application app) {
    }
}
