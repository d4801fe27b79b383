package com.norvarel.qu.open;

import android.app.Application;

/** Stand-in for the maker's Q runtime: keeps what it is given. */
public class QApp {
    static Application application;
    static Object bridge;
    static String nativeId;
    static String cidForInno;
    static String b64KeyForInno;

    public static void init(Application app, Object appBridge, String id) {
        application = app;
        bridge = appBridge;
        nativeId = id;
    }

    public static void setCidForInno(String cid) {
        cidForInno = cid;
    }

    /** Kept as given. */
    public static void setB64KeyForInno(String key) {
        b64KeyForInno = key;
    }
}
