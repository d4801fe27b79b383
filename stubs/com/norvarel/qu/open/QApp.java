package com.norvarel.qu.open;

import android.app.Application;

/** Stand-in for the maker's Q runtime: takes what it is given; nothing in this app reads it back. */
public class QApp {

    public static void init(Application app, Object appBridge, String id) {
    }

    public static void setCidForInno(String cid) {
    }

    public static void setB64KeyForInno(String key) {
    }
}
